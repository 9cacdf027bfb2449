/*
 * Shows one tour bus on an AMap map. The bus name comes from the intent and serves as the title.
 * Its plate is the search key for page 1 of the bus list, and the first matching row's coordinates
 * place a marker and centre the camera. The MapView is driven by the activity's own lifecycle
 * callbacks.
 */
package com.dravevel.android.emergentpro.map;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.common.RequestData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.com.basic.ShowToast;
import z.com.systemutils.BaseActivity;

/**
 * The bus handed as "mBusName", by name, at its position from the bus list.
 */
public class TraveRouteActivity extends BaseActivity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_trave_route);
        String busName = getIntent().getStringExtra("mBusName");
        setBaseInfo(busName, true, "", null);
        mapView = (MapView) findViewById(R.id.route_map);
        // The MapView must receive onCreate before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        final AMap aMap = mapView.getMap();
        // The map's cards number their names ("1、川A12345"): the bus is looked up by its plate alone.
        String plate = busName.substring(busName.indexOf('、') + 1);
        // A name with no '、' makes indexOf return -1. Adding 1 gives 0, so the whole name becomes
        // the search key.
        RequestData.getUrlList(this, 1, plate, Constant1.BUSLISTURL + ",false", new RequestData.RequestTwoInterface() {
            @Override
            public void returnData(String response, int size) {
                try {
                    // Only the first matching row is used. An empty result never gets here,
                    // because getUrlList reports it as failure 3.
                    JSONObject bus = new JSONArray(response).getJSONObject(0);
                    // coordinate_y is taken as latitude and coordinate_x as longitude. A row
                    // lacking either, or holding a non-number, throws JSONException and ends in
                    // the "no data" toast.
                    LatLng latLng = new LatLng(bus.getDouble("coordinate_y"), bus.getDouble("coordinate_x"));
                    aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.overlay))
                            .position(latLng));
                    // moveCamera recentres on the bus without animation and keeps the current
                    // zoom.
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                } catch (JSONException e) {
                    ShowToast.showText("暂无数据!");
                }
            }

            @Override
            public void returnFailer(int type) {
                ShowToast.showText("暂无数据!");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must be told of resume, pause and destroy, or its rendering and resources
        // are not managed.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
