/*
 * Checks that a list row's detail link opens the right detail screen with that row's data, and
 * that a row without detail data shows a toast instead. The helpers build a list screen and wait
 * for its adapter to fill from the served data, click a view inside a row built by the adapter and
 * capture the intent it started, then launch the target screen from that intent and read its title
 * and one field. The scenery test switches the static Config.isScenicNew off and sets it back in a
 * finally block, so other tests see it on.
 */
package com.dravevel.android.emergentpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.Config;
import com.dravevel.android.emergentpro.scenery.SceneryDetailActivity;
import com.dravevel.android.emergentpro.scenery.SceneryDetailNewActivity;
import com.dravevel.android.emergentpro.scenery.SceneryListActivity;
import com.dravevel.android.emergentpro.venus.VenusDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The list rows' detail links and the detail screens they open.
 */
public class DetailLinksTest extends ServedTest {

    /**
     * Builds the list for a type and waits until the adapter holds exactly rows rows; type "3" is
     * read from the slist view and every other type from the plain list.
     */
    private static SceneryListActivity list(String type, int rows) throws InterruptedException {
        SceneryListActivity a = Robolectric.buildActivity(SceneryListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        ListView lv = (ListView) a.findViewById(type.equals("3") ? R.id.resource_pull_refresh_slist
                : R.id.resource_pull_refresh_list);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return a;
    }

    /**
     * Uses whichever list view is shown and builds the row fresh from the adapter with no recycled
     * view. It clicks the child view and returns the next started intent, which is null when the
     * click started nothing.
     */
    private static Intent click(SceneryListActivity a, int row, int view) {
        ListView lv = (ListView) a.findViewById(a.findViewById(R.id.resource_pull_refresh_slist).isShown()
                ? R.id.resource_pull_refresh_slist : R.id.resource_pull_refresh_list);
        lv.getAdapter().getView(row, null, lv).findViewById(view).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Starts the screen and waits for the field to fill from the served data, then returns
     * "title:field" so that one assertion checks both the header and the loaded value.
     */
    private static String shown(Class<? extends Activity> screen, Intent intent, int view) throws InterruptedException {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> ((TextView) a.findViewById(view)).length() > 0);
        return ((TextView) a.findViewById(R.id.z_main_tv_title)).getText() + ":"
                + ((TextView) a.findViewById(view)).getText();
    }

    @Test
    public void sceneryLinkOpensTheDetailScreenOfItsConfig() throws Exception {
        // The second row has only a name, so its link must toast instead of opening a screen.
        serve("{\"scenery\":[{\"id\":\"s1\",\"resourcecode\":\"SC1\",\"name\":\"灵岩\",\"address\":\"\","
                + "\"area\":\"都江堰市\",\"openHours\":\"\",\"introduce\":\"\"},"
                + "{\"name\":\"无详情\"}]}");
        SceneryListActivity a = list("3", 2);
        Intent detail = click(a, 0, R.id.tv_detail);
        assertEquals(SceneryDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The new screen is checked by its name field and the older one below by its region field,
        // which shows the area.
        assertEquals("景区详情:灵岩", shown(SceneryDetailNewActivity.class, detail, R.id.tv_details_name));
        click(a, 1, R.id.tv_detail);
        assertEquals("该景区没有详情信息", ShadowToast.getTextOfLatestToast());

        // With the flag off the same link opens the older detail screen and passes the resource
        // code as scenicCode; the finally block sets the flag back because it is static and is
        // shared across tests.
        Config.isScenicNew = false;
        try {
            detail = click(a, 0, R.id.tv_detail);
            assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("SC1", detail.getStringExtra("scenicCode"));
            assertEquals("景区详情:都江堰市", shown(SceneryDetailActivity.class, detail, R.id.tv_details_region));
            // Reset so that the next assertion sees the toast from this click and not the one left
            // by the earlier click.
            ShadowToast.reset();
            click(a, 1, R.id.tv_detail);
            assertEquals("该景区没有详情信息", ShadowToast.getTextOfLatestToast());
        } finally {
            Config.isScenicNew = true;
        }
    }

    @Test
    public void museumRowOpensTheVenueDetails() throws Exception {
        // Relies on the data file's three museums, the first of which has id m1.
        SceneryListActivity a = list("7", 3);
        Intent detail = click(a, 0, R.id.item_culture);
        assertEquals(VenusDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("id"));

        // A museum with an empty id toasts when tapped instead of opening the venue screen.
        serve("{\"museum\":[{\"id\":\"\",\"name\":\"无详情馆\",\"address\":\"\",\"region\":\"\",\"lng\":\"\",\"lat\":\"\"}]}");
        click(list("7", 1), 0, R.id.item_culture);
        assertEquals("该旅行社没有详情信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void venueDetailsShowTheFieldsAndTheIntroduction() throws Exception {
        Intent intent = new Intent().putExtra("id", "m1");
        VenusDetailsActivity a = Robolectric.buildActivity(VenusDetailsActivity.class, intent).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.tv_details_name)).length() > 0);
        assertEquals("天府城市博物馆", ((TextView) a.findViewById(R.id.tv_details_name)).getText().toString());
        assertEquals("成都市青羊区", ((TextView) a.findViewById(R.id.tv_details_region)).getText().toString());
        // The introduction reaches the WebView through loadDataWithBaseURL, so the test reads the
        // last loaded data and checks its wrapped HTML body.
        String page = shadowOf((android.webkit.WebView) a.findViewById(R.id.details_webView)).getLastLoadDataWithBaseURL().data;
        assertEquals(true, page.contains("<body><p>"));

        // With the server stopped the request fails and the screen shows the no-network toast;
        // building the screen is enough, so its instance is not kept.
        stop();
        Robolectric.buildActivity(VenusDetailsActivity.class, intent).setup();
        await(() -> "暂无网络，无法加载更多信息，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
