/*
 * Checks the launch path: the splash screen starts the map screen and finishes itself. The map
 * screen then shows its title and, once the served data arrives, makes its card pager visible.
 */
package com.dravevel.android.emergentpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.map.MapNewActivity;
import com.dravevel.android.emergentpro.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServedTest {

    @Test
    public void launcherOpensTheMap() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MapNewActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms the splash finished itself right after starting the map.
        assertTrue(splash.isFinishing());
        MapNewActivity map = Robolectric.buildActivity(MapNewActivity.class, next).setup().get();
        assertEquals("电子地图", ((TextView) map.findViewById(R.id.z_main_tv_title)).getText().toString());
        // The pager is hidden until the served points arrive, so this waits rather than asserts.
        await(() -> map.findViewById(R.id.viewpage).isShown());
    }
}
