/*
 * Drives the resource list screen: the title and adapter of each type, dropped malformed pages,
 * failure panels, paging, search with suggestions, the city and level filters, and the switch to
 * the map. open passes the same extras the map's cards send, all filters empty. listView picks the
 * scenic list when it is visible and the general list otherwise, so the row helpers work for any
 * type. Rows are read as maps through their name key.
 */
package com.dravevel.android.emergentpro.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.ServedTest;
import com.dravevel.android.emergentpro.dao.AgencyAdapter;
import com.dravevel.android.emergentpro.dao.CultureAdapter;
import com.dravevel.android.emergentpro.dao.GuideOrLeaderAdapter;
import com.dravevel.android.emergentpro.dao.HotelAdapter;
import com.dravevel.android.emergentpro.dao.SceneryAdapter;
import com.dravevel.android.emergentpro.map.MapNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SceneryListActivityTest extends ServedTest {

    /** Opens the list as the map's cards do. */
    private static SceneryListActivity open(String type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("identifying", "").putExtra("region", "")
                .putExtra("regionName", "").putExtra("levelName", "");
        return Robolectric.buildActivity(SceneryListActivity.class, intent).setup().get();
    }

    private static ListView listView(SceneryListActivity a) {
        ListView s = (ListView) a.findViewById(R.id.resource_pull_refresh_slist);
        return s.getVisibility() == View.VISIBLE ? s : (ListView) a.findViewById(R.id.resource_pull_refresh_list);
    }

    private static int rows(SceneryListActivity a) {
        ListAdapter adapter = listView(a).getAdapter();
        // Returns zero before the adapter is set, so a wait can poll from the moment the screen is
        // built.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static String name(SceneryListActivity a, int row) {
        // String concatenation turns a missing name into "null" instead of throwing.
        return "" + ((Map<?, ?>) listView(a).getAdapter().getItem(row)).get("name");
    }

    private static void awaitRows(final SceneryListActivity a, final int n) throws InterruptedException {
        await(() -> rows(a) == n);
    }

    private static void enter(SceneryListActivity a) {
        // The list is driven with ACTION_DOWN of Enter, while the map's search box is driven with
        // ACTION_UP.
        a.findViewById(R.id.include_actv_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void scrollToEnd(SceneryListActivity a) throws InterruptedException {
        // Selecting the last row counts as reaching the end and asks for the next page; settle
        // gives that request time to answer, even when the answer changes nothing.
        listView(a).setSelection(rows(a) - 1);
        settle();
    }

    @Test
    public void eachTypeListsItsRowsThroughItsAdapter() throws Exception {
        // Each entry holds the type extra, the expected title, the adapter class and the first
        // row's name from the data file; types 3, 5 and 6 share SceneryAdapter.
        Object[][] types = {{"1", "酒店", HotelAdapter.class, "锦江畔国际大酒店"},
                {"2", "旅行社", AgencyAdapter.class, "蜀风国际旅行社"}, {"3", "景区", SceneryAdapter.class, "灵岩古堰景区"},
                {"5", "文化场馆", SceneryAdapter.class, "天府文汇图书馆"}, {"6", "娱乐场所", SceneryAdapter.class, "锦城欢乐汇娱乐中心"},
                {"7", "文博场馆", CultureAdapter.class, "天府城市博物馆"}, {"4", "导游", GuideOrLeaderAdapter.class, "黄晓雨"}};
        for (Object[] t : types) {
            SceneryListActivity a = open((String) t[0]);
            await(() -> rows(a) > 0);
            assertEquals(t[1], ((TextView) a.findViewById(R.id.z_main_tv_title)).getText().toString());
            assertEquals(t[2], listView(a).getAdapter().getClass());
            assertEquals(t[3], name(a, 0));
        }
    }

    @Test
    public void museumPageWithAMissingFieldIsDropped() throws Exception {
        // The second museum lacks lng and lat, and the whole page is dropped, not only that row.
        serve("{\"museum\":[{\"id\":\"m8\",\"name\":\"全馆\",\"address\":\"\",\"region\":\"\",\"lng\":\"\",\"lat\":\"\"},"
                + "{\"id\":\"m9\",\"name\":\"无坐标馆\",\"address\":\"某路\",\"region\":\"510100\"}]}");
        SceneryListActivity a = open("7");
        settle();
        assertEquals(0, rows(a));
    }

    @Test
    public void failureCodesShowTheirPanels() throws Exception {
        SceneryListActivity a = open("1");
        awaitRows(a, 3);
        // With the server stopped a search fails and shows the no-network panel, and tapping that
        // panel opens the wireless settings.
        stop();
        enter(a);
        await(() -> a.findViewById(R.id.ll_tip_no_network).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.ll_tip_no_network).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());

        // Serving the data file again and searching for a name with no match shows the no-data
        // panel and hides the no-network one. Tapping the panel reloads all three rows, and settle
        // checks that no later answer changes the count.
        serveDataFile();
        ((AutoCompleteTextView) a.findViewById(R.id.include_actv_search)).setText("无此酒店");
        enter(a);
        await(() -> a.findViewById(R.id.ll_tip_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_tip_no_network).getVisibility());
        a.findViewById(R.id.ll_tip_no_data).performClick();
        awaitRows(a, 3);
        settle();
        assertEquals(3, rows(a));
    }

    @Test
    public void pagesLoadWhileTheListHoldsWholePagesShortOfTheTotal() throws Exception {
        // Pages hold 20 rows. With 45 rows the list grows 20, 40, 45, and the next scroll to the
        // end toasts that loading is done; with 40 rows the scroll after 40 toasts at once.
        for (int total : new int[]{45, 40}) {
            StringBuilder json = new StringBuilder("{\"hotel\":[");
            for (int i = 0; i < total; i++) {
                // Builds rows with ids h0, h1, … and names 酒店0, 酒店1, … up to total - 1.
                json.append(i == 0 ? "" : ",").append("{\"id\":\"h").append(i).append("\",\"name\":\"酒店").append(i).append("\"}");
            }
            serve(json.append("]}").toString());
            ShadowToast.reset();
            SceneryListActivity a = open("1");
            awaitRows(a, 20);
            scrollToEnd(a);
            awaitRows(a, 40);
            // No done toast appears while more pages remain.
            assertNull(ShadowToast.getTextOfLatestToast());
            scrollToEnd(a);
            if (total == 45) {
                awaitRows(a, 45);
                scrollToEnd(a);
            }
            assertEquals("数据加载完毕", ShadowToast.getTextOfLatestToast());
            assertEquals(total, rows(a));
        }
    }

    @Test
    public void searchSavesTheKeyAndEnterSearchesWithIt() throws Exception {
        SceneryListActivity a = open("1");
        awaitRows(a, 3);
        AutoCompleteTextView box = (AutoCompleteTextView) a.findViewById(R.id.include_actv_search);
        // The typed key shows up at once as the box's first suggestion, and the clear button
        // appears.
        box.setText("涪江");
        assertEquals("涪江", box.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.include_ib_clear).getVisibility());
        enter(a);
        awaitRows(a, 1);
        assertEquals("涪江宾馆", name(a, 0));
        // Emptying the box reloads all rows by itself, and Enter on an empty box then leaves the
        // three rows unchanged.
        box.setText("");
        awaitRows(a, 3);
        enter(a);
        settle();
        assertEquals(3, rows(a));
        box.setText("涪江");

        a.findViewById(R.id.include_ib_clear).performClick();
        awaitRows(a, 3);
        assertEquals(View.GONE, a.findViewById(R.id.include_ib_clear).getVisibility());

        // A freshly built screen offers at least two suggestions for 锦.
        SceneryListActivity again = open("1");
        ((AutoCompleteTextView) again.findViewById(R.id.include_actv_search)).setText("锦");
        assertTrue(((AutoCompleteTextView) again.findViewById(R.id.include_actv_search)).getAdapter().getCount() >= 2);
    }

    /**
     * Taps the chooser, then the item at index which in the dialog it opened.
     */
    private static void choose(SceneryListActivity a, int chooser, int which) {
        a.findViewById(chooser).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(which);
    }

    @Test
    public void filtersReloadWithTheirChoiceAndTheEmptyPanelResetsThem() throws Exception {
        SceneryListActivity a = open("3");
        awaitRows(a, 3);
        // Choosing city 3 narrows the list to one scenic area and puts the city's name in the
        // chooser.
        choose(a, R.id.choose_ll_city, 3);
        awaitRows(a, 1);
        assertEquals("乐山市", ((TextView) a.findViewById(R.id.choose_tv_city_name)).getText().toString());
        assertEquals("三江凌云景区", name(a, 0));

        // Level 2 (4A) together with that city matches nothing, so the no-data panel appears.
        choose(a, R.id.choose_ll_level, 2);
        await(() -> a.findViewById(R.id.ll_tip_no_data).getVisibility() == View.VISIBLE);
        assertEquals("4A", ((TextView) a.findViewById(R.id.choose_tv_level_name)).getText().toString());

        // Tapping the no-data panel resets both filters to their defaults and reloads every row.
        a.findViewById(R.id.ll_tip_no_data).performClick();
        awaitRows(a, 3);
        assertEquals("四川省", ((TextView) a.findViewById(R.id.choose_tv_city_name)).getText().toString());
        assertEquals(a.getString(R.string.search_level),
                ((TextView) a.findViewById(R.id.choose_tv_level_name)).getText().toString());

        // For guides (type 4) the level chooser only shows a toast and opens no dialog.
        SceneryListActivity guides = open("4");
        guides.findViewById(R.id.choose_ll_level).performClick();
        assertEquals(a.getString(R.string.tip_for_no_type), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapButtonOpensTheMapOnTheSameCategoryAndClosesTheList() throws Exception {
        // List type 6 opens the map with mType 4, the reverse of the card link, and the list
        // finishes itself.
        SceneryListActivity a = open("6");
        TextView mapButton = (TextView) a.findViewById(R.id.z_main_btn_top_menu);
        assertEquals("地图", mapButton.getText().toString());
        mapButton.performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapNewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(4, map.getIntExtra("mType", -1));
        assertTrue(a.isFinishing());
    }
}
