/*
 * Drives the map screen against the served data and covers numbered markers with a card pager per
 * category, clearing on failure, search, the link between markers and cards, and links out to
 * lists and bus routes. The mType extra chooses the category the screen opens on. The helpers read
 * the markers on screen and build cards straight from the pager's adapter. awaitCards waits until
 * the card count, the marker count and a visible pager all agree, and awaitCleared waits for the
 * no-data toast, then checks that the map has no markers and the pager is gone.
 */
package com.dravevel.android.emergentpro.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.ServedTest;
import com.dravevel.android.emergentpro.bus.BusListActivity;
import com.dravevel.android.emergentpro.scenery.SceneryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MapNewActivityTest extends ServedTest {

    private static MapNewActivity open(int mType) {
        return Robolectric.buildActivity(MapNewActivity.class, new Intent().putExtra("mType", mType)).setup().get();
    }

    private static AMap map(MapNewActivity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    private static ViewPager pager(MapNewActivity a) {
        return (ViewPager) a.findViewById(R.id.viewpage);
    }

    private static int markers(MapNewActivity a) {
        return map(a).getMapScreenMarkers().size();
    }

    /** Card i, as the pager builds it. */
    private static View card(MapNewActivity a, int i) {
        // Calls the adapter directly, so the card for any index can be read whether or not it is
        // the current page.
        return (View) pager(a).getAdapter().instantiateItem(pager(a), i);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void awaitCards(final MapNewActivity a, final int n) throws InterruptedException {
        await(() -> pager(a).getAdapter() != null && pager(a).getAdapter().getCount() == n && markers(a) == n
                && pager(a).getVisibility() == View.VISIBLE);
    }

    /**
     * Reset first so that a toast from an earlier clear cannot satisfy the wait.
     */
    private static void awaitCleared(final MapNewActivity a) throws InterruptedException {
        ShadowToast.reset();
        await(() -> "暂无数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, markers(a));
        assertEquals(View.GONE, pager(a).getVisibility());
    }

    private static void assertAt(double lat, double lng, LatLng point) {
        // The 1e-6 tolerance absorbs floating-point error from parsing and averaging.
        assertEquals(lat, point.latitude, 1e-6);
        assertEquals(lng, point.longitude, 1e-6);
    }

    @Test
    public void numberedMarkersAndCardsWithTheCameraFittedToThem() throws Exception {
        MapNewActivity a = open(1);
        awaitCards(a, 2); // the hotel without coordinates is dropped
        // Marker views are children of the map view in order, and the first one shows number 1.
        assertEquals("1", text(((MapView) a.findViewById(R.id.map)).getChildAt(0), R.id.tv_num));
        assertAt(30.6498, 104.0812, map(a).getMapScreenMarkers().get(0).getPosition());
        // With two points the camera centres on their midpoint, for example latitude (30.6498 +
        // 31.4642) / 2 = 31.057 and longitude (104.0812 + 104.7415) / 2 = 104.41135.
        assertAt((30.6498 + 31.4642) / 2, (104.0812 + 104.7415) / 2, map(a).getCameraPosition().target);
        View card = card(a, 0);
        // Card titles carry the same 1-based number as their marker, followed by 、 and the name.
        assertEquals("1、锦江畔国际大酒店", text(card, R.id.tv_title));
        assertEquals("五星级", text(card, R.id.tv_tip));
        assertEquals("王丽", text(card, R.id.tv_contactor));
        assertEquals("四星级", text(card(a, 1), R.id.tv_tip));
    }

    @Test
    public void noPointsAFailedRequestOrABadRowClearTheMap() throws Exception {
        MapNewActivity a = open(0);
        awaitCards(a, 3);
        View clear = a.findViewById(R.id.include_ib_clear);
        // Each serve replaces the server before the clear button reloads: first a row whose
        // longitude is not a number, then an empty list, then no server at all, and each case must
        // leave the map cleared.
        serve("{\"scenery\":[{\"name\":\"坏点\",\"coordinate_x\":\"东经\",\"coordinate_y\":\"30.1\"}]}");
        clear.performClick();
        awaitCleared(a);
        serve("{\"scenery\":[]}");
        clear.performClick();
        awaitCleared(a);
        stop();
        clear.performClick();
        awaitCleared(a);
    }

    @Test
    public void radioButtonsSwitchTheCategoryAndEachParsesItsOwnRows() throws Exception {
        MapNewActivity a = open(0);
        awaitCards(a, 3);
        // Each radio button reloads its own category; waiting on the first card's title marks when
        // that category's rows have arrived.
        a.findViewById(R.id.rb_bus).performClick();
        await(() -> "1、川A12345".equals(text(card(a, 0), R.id.tv_title)));
        // Bus cards show their coordinates in the address line and hide the tip.
        assertEquals("经度:104.0665;纬度:30.6571", text(card(a, 0), R.id.tv_addr));
        assertEquals(View.GONE, card(a, 0).findViewById(R.id.tv_tip).getVisibility());
        a.findViewById(R.id.rb_culture).performClick();
        await(() -> "1、天府文汇图书馆".equals(text(card(a, 0), R.id.tv_title)));
        assertEquals("图书馆", text(card(a, 0), R.id.tv_tip));
        assertAt(30.6712, 104.0461, map(a).getMapScreenMarkers().get(0).getPosition());
        a.findViewById(R.id.rb_agency).performClick();
        await(() -> "1、蜀风国际旅行社".equals(text(card(a, 0), R.id.tv_title)));
        assertEquals("正在运行的团队128团/3560人", text(card(a, 0), R.id.tv_other));
        a.findViewById(R.id.rb_recreation).performClick();
        awaitCards(a, 2);

        // mType 7 makes the museum radio button visible, and that screen's cards are museums.
        MapNewActivity museums = open(7);
        assertEquals(View.VISIBLE, museums.findViewById(R.id.rb_venus).getVisibility());
        awaitCards(museums, 3);
        assertEquals("1、天府城市博物馆", text(card(museums, 0), R.id.tv_title));
        assertEquals("综合类", text(card(museums, 0), R.id.tv_tip));
        assertAt(30.6653, 104.0578, map(museums).getMapScreenMarkers().get(0).getPosition());
    }

    @Test
    public void enterSearchesByNameAndClearReloadsAll() throws Exception {
        MapNewActivity a = open(0);
        awaitCards(a, 3);
        TextView box = (TextView) a.findViewById(R.id.include_actv_search);
        // Enter on an empty box toasts a prompt for a keyword.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // Typing text shows the clear button.
        box.setText("龙泉");
        assertEquals(View.VISIBLE, a.findViewById(R.id.include_ib_clear).getVisibility());
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        awaitCards(a, 1);
        assertEquals("1、龙泉桃花谷", text(card(a, 0), R.id.tv_title));
        // Clear empties the box and reloads all three points.
        a.findViewById(R.id.include_ib_clear).performClick();
        awaitCards(a, 3);
        assertEquals("", box.getText().toString());
    }

    @Test
    public void markerTapShowsItsCardAndTheCardCentresTheMap() throws Exception {
        MapNewActivity a = open(0);
        awaitCards(a, 3);
        ((MapView) a.findViewById(R.id.map)).getChildAt(2).performClick();
        // The tap on the third marker moved the pager to card 2 and centred the camera on that
        // point; paging to card 1 below centres the camera on that card's point.
        assertEquals(2, pager(a).getCurrentItem());
        assertAt(29.5452, 103.7726, map(a).getCameraPosition().target);
        pager(a).setCurrentItem(1);
        assertAt(30.5731, 104.3152, map(a).getCameraPosition().target);
    }

    @Test
    public void cardTitleOpensTheCategoryListAndTheBusCardItsRoute() throws Exception {
        // mType 4 opens a category whose list is type "6"; card links are started from the
        // application context, so they are read through nextStarted.
        MapNewActivity a = open(4);
        awaitCards(a, 2);
        card(a, 0).findViewById(R.id.ll_listModel).performClick();
        Intent list = nextStarted();
        assertEquals(SceneryListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("6", list.getStringExtra("type"));

        a.findViewById(R.id.rb_bus).performClick();
        await(() -> "1、川A12345".equals(text(card(a, 0), R.id.tv_title)));
        card(a, 0).findViewById(R.id.ll_listModel).performClick();
        Intent buses = nextStarted();
        assertEquals(BusListActivity.class.getName(), buses.getComponent().getClassName());
        // The bus list is opened with no extras at all.
        assertNull(buses.getExtras());
        // The tip_fill view on a bus card opens the route screen, passing the card's numbered
        // title as mBusName.
        card(a, 1).findViewById(R.id.tv_tip_fill).performClick();
        Intent route = nextStarted();
        assertEquals(TraveRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("2、川B36021", route.getStringExtra("mBusName"));

        TraveRouteActivity routeScreen = Robolectric.buildActivity(TraveRouteActivity.class, route).setup().get();
        assertEquals("2、川B36021", ((TextView) routeScreen.findViewById(R.id.z_main_tv_title)).getText().toString());
        AMap routeMap = ((MapView) routeScreen.findViewById(R.id.route_map)).getMap();
        // The route screen places one marker, and its camera target is checked after that marker
        // appears.
        await(() -> routeMap.getMapScreenMarkers().size() == 1);
        assertAt(31.4640, 104.7413, routeMap.getCameraPosition().target);
        // Launches the captured bus-list intent to check that it lists all three buses from the
        // data file.
        ListView busList = (ListView) Robolectric.buildActivity(BusListActivity.class, buses).setup().get()
                .findViewById(R.id.bus_list);
        await(() -> busList.getAdapter() != null && busList.getAdapter().getCount() == 3);
        assertEquals("川A12345", text(busList.getAdapter().getView(0, null, busList), R.id.tv_bus_num));
    }
}
