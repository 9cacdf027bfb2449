/*
 * Runs the app under Robolectric from its launcher. The splash activity is built, and the map
 * activity is built from the intent the splash started. It then waits until the map's card pager
 * has an adapter or a toast has appeared. The title, the checked category and each card's title,
 * tip and address are printed, followed by any toast text.
 */
package com.dravevel.android.emergentpro;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.map.MapNewActivity;
import com.dravevel.android.emergentpro.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here (the README's start command, not a test): starts the launcher against the server at
 * Constant1.URL and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // setup runs the splash through its lifecycle. Its onCreate starts the map and finishes,
        // leaving the started intent to read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The map is created from the splash's intent, so it gets the same extras a real launch
        // would.
        MapNewActivity map = Robolectric.buildActivity(MapNewActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager cards = (ViewPager) map.findViewById(R.id.viewpage);
        // Either outcome ends the wait: loaded cards, or a failure toast when the server gives
        // nothing.
        ServedTest.await(() -> cards.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        RadioGroup categories = (RadioGroup) map.findViewById(R.id.top_rg);
        // The label printed is the text of whichever radio button in top_rg is checked.
        System.out.println(((TextView) map.findViewById(R.id.z_main_tv_title)).getText() + " — "
                + ((TextView) map.findViewById(categories.getCheckedRadioButtonId())).getText());
        for (int i = 0; cards.getAdapter() != null && i < cards.getAdapter().getCount(); i++) {
            // Cards are made by calling instantiateItem for each index, so every card is printed,
            // not only the ones the pager has laid out.
            View card = (View) cards.getAdapter().instantiateItem(cards, i);
            System.out.println(((TextView) card.findViewById(R.id.tv_title)).getText() + "  "
                    + ((TextView) card.findViewById(R.id.tv_tip)).getText() + "  "
                    + ((TextView) card.findViewById(R.id.tv_addr)).getText());
        }
        // A toast here usually carries the network or no-data message from the map's request.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }
}
