/*
 * Shows the points of one category (such as scenic spots, hotels or travel agencies, picked by the
 * code in mType) as numbered markers on an AMap map, with a swipeable card pager below it. getData
 * picks a list URL from mType and sends the request. Its callback parses the JSON into MapOverlay
 * rows in the shared mMapList, then draws the markers with addMarkerToMap and builds the cards
 * with showTilePage. Markers and cards are linked by list position: tapping a marker selects its
 * card, and swiping to a card pans the camera to its point. The radio group, the search box's
 * Enter key and the clear button each change mType or searchName and call getData again.
 */
package com.dravevel.android.emergentpro.map;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.EmptyUtils;
import com.dravevel.android.emergentpro.bus.BusListActivity;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.scenery.SceneryListActivity;
import com.dravevel.android.emergentpro.view.AutoCompleteTextViewWithCenterDrawable;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import z.com.basic.Log;
import z.com.basic.ShowToast;
import z.com.systemutils.BaseActivity;
import z.com.systemutils.InitMainApplication;
import z.com.systemutils.PhoneUtils;
import z.com.systemutils.SysUtils;

/**
 * Implements OnKeyListener so that the search box's Enter key can start a name search through
 * onKey.
 */
public class MapNewActivity extends BaseActivity implements View.OnKeyListener {
    private MapView mapView;
    /**
     * Obtained once in initMap; the request callbacks and the pager listener call it, so initMap
     * has to run before any data arrives.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private RadioGroup top_rg;

    ViewPager mapVp;
    AutoCompleteTextViewWithCenterDrawable actvSearch;
    ImageButton ibClearKey;
    RadioButton rbtnScenic, rbtnHotel, rbtnTravel, rbtnBus, rbtnRecreation;
    RadioButton rbtnculture, rbtnVenus;

    /**
     * Sent as the "name" parameter on every request. onKey sets it from the box, and the clear
     * button resets it to empty.
     */
    private String searchName = "";
    /**
     * Rows of the latest response, in order. Row i is drawn as marker label i+1 and shown as pager
     * page i, and the marker-click and page-change listeners depend on that match.
     */
    private List<MapOverlay> mMapList = new ArrayList<>();

    /**
     * Codes used in this class are 0 to 5 and 7. They are set from the intent extra or the radio
     * group, and they choose the URL, the JSON keys, the card fields and the pager height.
     */
    private int mType = 0;//0风景区 1 酒店 2 旅行社

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_map_new);
        setBaseInfo("电子地图", true, "", null);
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs its own lifecycle calls with the saved state. The overrides at the end of
        // the class forward the rest of them.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // With no "mType" extra, the screen opens on category 0.
        mType = getIntent().getIntExtra("mType", 0);
        // The order matters. initMap creates aMap, which the listeners and callbacks use. initView
        // finds mapVp, which the callbacks show and hide. Only then does getData send a request.
        initMap();
        initView();
        getData();
    }

    /**
     * 根据type获取相应类型的数据
     */
    private void getData() {
        String url = "";
        // Only page 1 is requested, so at most pageSize rows are fetched. This is 50 for every
        // category except 4.
        int pageSize = 50;
        if (mType == 0) {
            url = Constant1.SCENERYLISTURL;
        } else if (mType == 1) {
            url = Constant1.HOTELLISTURL;
        } else if (mType == 2) {
            url = Constant1.TRAVELLISTURL;
        } else if (mType == 3) {
            url = Constant1.BUSLISTURL;
        } else if (mType == 4) {  //休闲度假村
            url = Constant1.RECREATIONLISTURL;
            // Category 4 asks for up to 500 rows in its single page.
            pageSize = 500;
        } else if (mType == 5) {
            url = Constant1.CULTURELISTURL2;
        } else if (mType == 7) {
            url = Constant1.CULTURELISTURL;
        }
        // levels and region are sent empty. The request runs asynchronously, and its callback
        // rebuilds the map and the pager.
        OkHttpUtils.get().url(url).addParams("name", searchName).addParams("levels",
                "").addParams("region", "").addParams("authcode", InitMainApplication.AUTHCODE)
                .addParams("pageNo", "1").addParams("pageSize", pageSize + "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ShowToast.showText("暂无数据!");
                aMap.clear();
                mapVp.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(response);
                try {
                    // Cleared first so that the list holds only this response and the numbering
                    // restarts at 1.
                    mMapList.clear();
                    JSONObject json = JSONObject.parseObject(response);
                    // Category 7 reads its rows from "datas" with lat/lng keys. Category 5 uses
                    // "data" with lat/lng keys, and all other categories use "data" with
                    // coordinate_x/coordinate_y.
                    if (mType == 7) {
                        JSONArray jsonMapArray = json.getJSONArray("datas");
                        if (jsonMapArray.size() > 0) {
                            mapVp.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonMapArray.size(); i++) {
                                JSONObject jsonObject = jsonMapArray.getJSONObject(i);
                                // A row without both lat and lng gets no marker and no card, and
                                // it takes no number.
                                if (!EmptyUtils.isNotEmpty(jsonObject.getString("lat")) ||
                                        !EmptyUtils.isNotEmpty(jsonObject.getString("lng"))) {
                                    continue;
                                }
                                MapOverlay overlay = new MapOverlay();
                                // The lng value goes into mLat and the lat value into mLon.
                                // addMarkerToMap builds LatLng(mLon, mLat), so latitude still
                                // comes first.
                                overlay.setmLat(jsonObject.getString("lng"));
                                overlay.setmLon(jsonObject.getString("lat"));
                                // The number comes from the row's position in mMapList, as the
                                // marker labels in addMarkerToMap do, so a skipped row uses none.
                                overlay.setName((mMapList.size() + 1) + "、" + jsonObject.getString("name"));
                                overlay.setAddress(jsonObject.getString("address"));
                                overlay.setLeve(jsonObject.getString("type"));
                                mMapList.add(overlay);
                            }
                            addMarkerToMap();
                            showTilePage(mMapList, mType);
                        } else {
                            aMap.clear();
                            mapVp.setVisibility(View.GONE);
                            ShowToast.showText("暂无数据!");
                        }
                    } else if (mType == 5) {
                        JSONArray jsonMapArray = json.getJSONArray("data");
                        if (jsonMapArray.size() > 0) {
                            mapVp.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonMapArray.size(); i++) {
                                JSONObject jsonObject = jsonMapArray.getJSONObject(i);
                                if (!EmptyUtils.isNotEmpty(jsonObject.getString("lat")) ||
                                        !EmptyUtils.isNotEmpty(jsonObject.getString("lng"))) {
                                    continue;
                                }
                                MapOverlay overlay = new MapOverlay();
                                overlay.setmLat(jsonObject.getString("lng"));
                                overlay.setmLon(jsonObject.getString("lat"));
                                overlay.setName((mMapList.size() + 1) + "、" + jsonObject.getString("name"));
                                overlay.setAddress(jsonObject.getString("address"));
                                overlay.setLeve(jsonObject.getString("type"));
                                // Only category 5 stores typeName, and its card shows this instead
                                // of the level.
                                overlay.setTypeName(jsonObject.getString("typeName"));
                                mMapList.add(overlay);
                            }
                            addMarkerToMap();
                            showTilePage(mMapList, mType);
                        } else {
                            aMap.clear();
                            mapVp.setVisibility(View.GONE);
                            ShowToast.showText("暂无数据!");
                        }
                    } else {
                        JSONArray jsonMapArray = json.getJSONArray("data");
                        if (jsonMapArray.size() > 0) {
                            mapVp.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonMapArray.size(); i++) {
                                JSONObject jsonObject = jsonMapArray.getJSONObject(i);
                                // For these categories, LatLng(mLon, mLat) in addMarkerToMap reads
                                // coordinate_y as latitude and coordinate_x as longitude.
                                if (!EmptyUtils.isNotEmpty(jsonObject.getString("coordinate_x")) ||
                                        !EmptyUtils.isNotEmpty(jsonObject.getString("coordinate_y"))) {
                                    continue;
                                }
                                MapOverlay overlay = new MapOverlay();
                                overlay.setmLat(jsonObject.getString("coordinate_x"));
                                overlay.setmLon(jsonObject.getString("coordinate_y"));
                                // A bus row is titled by busnum, and its address line shows the
                                // raw coordinates. Contact, phone and team come from the guname,
                                // guphone and tname keys.
                                if (mType == 3) {
                                    overlay.setName((mMapList.size() + 1) + "、" + jsonObject.getString("busnum"));
                                    overlay.setAddress("经度:" + jsonObject.getString("coordinate_x")
                                            + ";纬度:" + jsonObject.getString("coordinate_y"));
                                    overlay.setContactor(jsonObject.getString("guname"));
                                    overlay.setmPhone(jsonObject.getString("guphone"));
                                    overlay.setmTeam(jsonObject.getString("tname"));
                                } else {
                                    overlay.setName((mMapList.size() + 1) + "、" + jsonObject.getString("name"));
                                    overlay.setAddress(jsonObject.getString("address"));
                                    overlay.setContactor(jsonObject.getString("contactor"));
                                    overlay.setmPhone(jsonObject.getString("phone"));
                                    // For example, teamtotal 3 and amount 45 produce
                                    // "正在运行的团队3团/45人".
                                    overlay.setmTeam("正在运行的团队" + jsonObject.getString("teamtotal") + "团/" + jsonObject.getString("amount") + "人");
                                }
                                // The level code comes from "levels" for every category in this
                                // branch. For hotels, bindView turns it into a star label.
                                overlay.setLeve(jsonObject.getString("levels"));
                                mMapList.add(overlay);
                            }
                            addMarkerToMap();
                            showTilePage(mMapList, mType);
                        } else {
                            aMap.clear();
                            mapVp.setVisibility(View.GONE);
                            ShowToast.showText("暂无数据!");
                        }
                    }
                } catch (Exception e) {
                    aMap.clear();
                    mapVp.setVisibility(View.GONE);
                    ShowToast.showText("暂无数据!");
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 在地图上添加marker
     */
    public void addMarkerToMap() {
        // Removes the markers from the previous load before the current mMapList is drawn.
        aMap.clear();
        // The bounds grow to include every marker, so that the camera can fit them all at once.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < mMapList.size(); i++) {
            // Double.parseDouble throws NumberFormatException on a non-numeric coordinate. The
            // only caller here is inside onResponse's try block.
            double x = Double.parseDouble(mMapList.get(i).getmLon());
            double y = Double.parseDouble(mMapList.get(i).getmLat());
            LatLng latLng = new LatLng(x, y);
            // The fromView icon, set last, is a layout showing the 1-based row number, which
            // matches the "n、" prefix in the card title.
            Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.overlay))
                    .icon(BitmapDescriptorFactory.fromView(getMyView((i + 1) + "")))
                    .position(latLng)
                    .draggable(false));
            // Attaches the row itself so that the marker-click listener in initMap can find the
            // row's index in mMapList.
            marker.setObject(mMapList.get(i));
            b.include(latLng);
        }
        LatLngBounds bounds = b.build();
        // Fits the camera to all markers, leaving 150 pixels of padding at the edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }

    protected View getMyView(String title) {
        // Inflated without a parent because the view is only passed to
        // BitmapDescriptorFactory.fromView to render a marker icon.
        View view = getLayoutInflater().inflate(R.layout.item_map_overlay, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_num);
        textView.setText(title);
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rbtnScenic = (RadioButton) findViewById(R.id.rb_scenic);
        rbtnculture = (RadioButton) findViewById(R.id.rb_culture);
        rbtnHotel = (RadioButton) findViewById(R.id.rb_hotel);
        rbtnTravel = (RadioButton) findViewById(R.id.rb_agency);
        rbtnBus = (RadioButton) findViewById(R.id.rb_bus);
        rbtnRecreation = (RadioButton) findViewById(R.id.rb_recreation);
        rbtnVenus = (RadioButton) findViewById(R.id.rb_venus);
        // The category-7 button is made visible here only when the screen was opened with mType 7.
        if (mType == 7) {
            rbtnVenus.setVisibility(View.VISIBLE);
        }
        mapVp = (ViewPager) findViewById(R.id.viewpage);
        actvSearch = (AutoCompleteTextViewWithCenterDrawable) findViewById(R.id.include_actv_search);
        ibClearKey = (ImageButton) findViewById(R.id.include_ib_clear);
        top_rg = (RadioGroup) findViewById(R.id.top_rg);
        // Each button sets its category code and reloads. searchName is kept, so an active search
        // filter also applies to the new category.
        top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_scenic:
                        mType = 0;
                        getData();
                        break;
                    case R.id.rb_hotel:
                        mType = 1;
                        getData();
                        break;
                    case R.id.rb_agency:
                        mType = 2;
                        getData();
                        break;
                    case R.id.rb_bus:
                        mType = 3;
                        getData();
                        break;
                    case R.id.rb_recreation:
                        mType = 4;
                        getData();
                        break;
                    case R.id.rb_culture:
                        mType = 5;
                        getData();
                        break;
                    case R.id.rb_venus:
                        mType = 7;
                        getData();
                        break;
                }
            }
        });
        // Enter handling is in onKey, which this activity implements.
        actvSearch.setOnKeyListener(this);
        actvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only shows the clear button. It is hidden again only when the clear button is
                // pressed.
                if (EmptyUtils.isNotEmpty(s)) {
                    ibClearKey.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ibClearKey.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setText("") triggers onTextChanged with empty text, which leaves the button
                // alone. The next line hides it.
                actvSearch.setText("");
                ibClearKey.setVisibility(View.GONE);
                searchName = "";
                getData();
            }
        });
        // Runs after the group listener is registered, so checking a button can fire
        // onCheckedChanged and load that category.
        if (mType == 0) {
            rbtnScenic.setChecked(true);
        } else if (mType == 1) {
            rbtnHotel.setChecked(true);
        } else if (mType == 2) {
            rbtnTravel.setChecked(true);
        } else if (mType == 3) {
            rbtnBus.setChecked(true);
        } else if (mType == 4) {
            rbtnRecreation.setChecked(true);
        } else if (mType == 5) {
            rbtnculture.setChecked(true);
        } else if (mType == 7) {
            rbtnVenus.setChecked(true);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP runs one search per key press instead of one for the down event
        // and one for the up event.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            searchName = actvSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchName)) {
                ShowToast.showText("请输入搜索关键字");
                // Returning true consumes the Enter key when the box is empty, so no request is
                // sent.
                return true;
            }
            getData();
        }
        // After a search starts, or for any other key, false leaves the event to the view's
        // default handling.
        return false;
    }

    /**
     * 展示点位信息的pagelist
     */
    public void showTilePage(final List<MapOverlay> mlist, final int type) {
        // The adapter gets its own copy, while onPageSelected reads mlist. Both are in the same
        // order, so page index i refers to the same row in each.
        List<MapOverlay> mObjectList = new ArrayList<MapOverlay>();
        for (int i = 0; i < mlist.size(); i++) {
            mObjectList.add(mlist.get(i));
        }

        BaseVPAdapter<MapOverlay> pagerAdapter = new BaseVPAdapter<MapOverlay>(
                this, R.layout.overlay_msg_window, mObjectList) {
            @Override
            public void bindView(View view, final MapOverlay object) {
                TextView name = (TextView) view.findViewById(R.id.tv_title);
                TextView level = (TextView) view.findViewById(R.id.tv_tip);
                TextView address = (TextView) view.findViewById(R.id.tv_addr);
                TextView contacter = (TextView) view.findViewById(R.id.tv_contactor);
                TextView tel = (TextView) view.findViewById(R.id.tv_tel);
                TextView tvTeam = (TextView) view.findViewById(R.id.tv_other);
                TextView tvBus = (TextView) view.findViewById(R.id.tv_tip_fill);
                LinearLayout lrTitle = (LinearLayout) view.findViewById(R.id.ll_listModel);
                name.setText(object.getName());
                lrTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title row opens the matching list screen.
                        // SceneryListActivity gets a "type" string (0→"3", 1→"1", 2→"2", 4→"6",
                        // 5→"5", 7→"7"), and category 3 opens BusListActivity instead.
                        if (type == 0){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "3");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }else if (type == 1){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }else if (type == 4){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "6");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }else if (type == 5){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "5");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }else if (type == 2){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }else if (type == 3){
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new BusListActivity(),0);
                        }else if (type == 7){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "7");
                            bundle.putString("identifying", "");
                            bundle.putString("region", "");
                            bundle.putString("regionName", "");
                            bundle.putString("levelName", "");
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new SceneryListActivity(),bundle, 1);
                        }
                    }
                });
                if (type == 1) {
                    // Hotel star codes map to labels, for example "hotelStarLevel_4" to "四星级". For
                    // any other code the tip text is left unchanged.
                    if (object.getLeve().equals("hotelStarLevel_5")) {
                        level.setText("五星级");
                    } else if (object.getLeve().equals("hotelStarLevel_4")) {
                        level.setText("四星级");
                    } else if (object.getLeve().equals("hotelStarLevel_3")) {
                        level.setText("三星级");
                    } else if (object.getLeve().equals("hotelStarLevel_2")) {
                        level.setText("二星级");
                    } else if (object.getLeve().equals("hotelStarLevel_1")) {
                        level.setText("一星级");
                    } else if (object.getLeve().equals("hotelStarLevel_00")) {
                        level.setText("未分级");
                    }
                    // Hotel cards show contact and phone, with "无" when either value is empty.
                    contacter.setVisibility(View.VISIBLE);
                    tel.setVisibility(View.VISIBLE);
                    contacter.setText(EmptyUtils.isNotEmpty(object.getContactor()) ? object.getContactor() : "无");
                    tel.setText(EmptyUtils.isNotEmpty(object.getmPhone()) ? object.getmPhone() : "无");
                } else if (type == 0 || type == 4) {
                    // For categories 0 and 4, the card shows the raw levels text.
                    level.setText(object.getLeve());
                } else if (type == 5) {
                    level.setText(object.getTypeName());
                } else if (type == 7) {
                    // For category 7, the card shows the "type" value from the response, which was
                    // stored as the level.
                    level.setText(object.getLeve());
                } else if (type == 2) {
                    // Travel agency cards also show the team summary built in onResponse.
                    contacter.setVisibility(View.VISIBLE);
                    tel.setVisibility(View.VISIBLE);
                    tvTeam.setVisibility(View.VISIBLE);
                    level.setText(object.getLeve());
                    tel.setText(EmptyUtils.isNotEmpty(object.getmPhone()) ? object.getmPhone() : "无");
                    contacter.setText(EmptyUtils.isNotEmpty(object.getContactor()) ? object.getContactor() : "无");
                    tvTeam.setText(object.getmTeam());
                } else if (type == 3) {
                    contacter.setVisibility(View.VISIBLE);
                    tel.setVisibility(View.VISIBLE);
                    tvTeam.setVisibility(View.VISIBLE);
                    // Bus cards hide the level and show a route link that opens TraveRouteActivity
                    // with this bus.
                    level.setVisibility(View.GONE);
                    tel.setText(EmptyUtils.isNotEmpty(object.getmPhone()) ? object.getmPhone() : "无");
                    contacter.setText(EmptyUtils.isNotEmpty(object.getContactor()) ? object.getContactor() : "无");
                    tvTeam.setText(EmptyUtils.isNotEmpty(object.getmTeam()) ? object.getmTeam() : "无");
                    tvBus.setVisibility(View.VISIBLE);
                    tvBus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The name passed on includes the number prefix, for example "2、"
                            // followed by busnum, because that is how onResponse built it.
                            bundle.putString("mBusName",object.getName());
                            bundle.putInt("type",0);
                            PhoneUtils.hrefActivity(InitMainApplication.RUNNINGContext, new TraveRouteActivity(), bundle, 1);
                        }
                    });
                }
                address.setText(object.getAddress());
            }
        };
        ViewGroup.LayoutParams vp = mapVp.getLayoutParams();
        // The pager height is set in dp per category to fit its card layout: 150 for 0, 4, 5 and
        // 7, 180 for hotels, 200 for agencies and 170 for buses.
        if (type == 0 || type == 4 || type == 5) {
            vp.height = SysUtils.dp2px(this, 150); // 固定的原始大小
        } else if (type == 1) {
            vp.height = SysUtils.dp2px(this, 180); // 固定的原始大小
        } else if (type == 2) {
            vp.height = SysUtils.dp2px(this, 200);
        } else if (type == 3) {
            vp.height = SysUtils.dp2px(this, 170);
        } else if (type == 7) {
            vp.height = SysUtils.dp2px(this, 150); // 固定的原始大小
        }
        mapVp.setLayoutParams(vp);
        // Keeps up to four pages on each side of the current one built, so nearby cards don't need
        // to be rebuilt while swiping.
        mapVp.setOffscreenPageLimit(4);
        mapVp.setPageTransformer(false, new VpTranform());
        mapVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Pans the camera to the selected card's point without changing the zoom, using
                // the same LatLng(mLon, mLat) order as addMarkerToMap.
                double x = Double.parseDouble(mlist.get(arg0).getmLon());
                double y = Double.parseDouble(mlist.get(arg0).getmLat());
                LatLng latLng = new LatLng(x, y);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        });
        // The adapter is set last, after the size, transformer and page listener are in place.
        mapVp.setAdapter(pagerAdapter);
    }

    /**
     * 初始化地图信息
     */
    private void initMap() {
        // The guard keeps the map and its listener from being set up more than once on the same
        // activity.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            // The marker-click listener links a tapped marker to its card, using the row attached
            // to it in addMarkerToMap.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    MapOverlay object = (MapOverlay) marker.getObject();
                    // Finds the tapped marker's row by comparing it with each entry, then shows
                    // the card at that index.
                    for (int i = 0; i < mMapList.size(); i++) {
                        if (mMapList.get(i).equals(object)) {
                            mapVp.setCurrentItem(i);
                        }
                    }
                    Log.e("ni diandji " + marker);
                    // Returning false leaves the map's default marker handling in place after the
                    // pager is moved.
                    return false;
                }
            });
            // Turns off the on-screen zoom buttons, while the rest of the map's gestures keep
            // their defaults.
            mUiSettings.setZoomControlsEnabled(false);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the MapView, which the AMap SDK needs so the map keeps rendering.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the MapView, matching the resume call above.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that onCreate later passes back
        // to it.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MapView's resources when the activity is destroyed.
        mapView.onDestroy();
    }
}
