/*
 * Shows one paged, filterable list of hotels, agencies, scenic spots, venues or guides, picked by
 * the integer type taken from the launching intent. onCreate reads the extras, then initView binds
 * the views and requests the first page, and initDiffData sets the title, filter lists and history
 * key. getData adds the region and level or type filters to a list URL and sends it through
 * RequestData. Its callback grows the shared listItems, moves pageNo forward and creates or
 * refreshes the adapter for the type. The filter dialog, the search box, the Enter key and the
 * empty-data panel all set pageNo back to 1 so the next response replaces the list.
 */
package com.dravevel.android.emergentpro.scenery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.Common;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.common.EType;
import com.dravevel.android.emergentpro.common.InitList;
import com.dravevel.android.emergentpro.common.RequestData;
import com.dravevel.android.emergentpro.common.ShowDialog;
import com.dravevel.android.emergentpro.dao.AgencyAdapter;
import com.dravevel.android.emergentpro.dao.CultureAdapter;
import com.dravevel.android.emergentpro.dao.GuideOrLeaderAdapter;
import com.dravevel.android.emergentpro.dao.HotelAdapter;
import com.dravevel.android.emergentpro.dao.SceneryAdapter;
import com.dravevel.android.emergentpro.map.MapNewActivity;
import com.dravevel.android.emergentpro.splash.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.com.basic.Log;
import z.com.basic.ShowToast;
import z.com.basic.SpFile;
import z.com.systemutils.BaseActivity;
import z.com.systemutils.HelpUtils;
import z.com.systemutils.JSONUtils;
import z.com.systemutils.PhoneUtils;

/**
 * 功能:景区列表
 */
public class SceneryListActivity extends BaseActivity implements View.OnKeyListener, AdapterView.OnItemClickListener,
		View.OnClickListener {
	private HotelAdapter hAdapter;
	private AgencyAdapter aAdapter;
	private SceneryAdapter sAdapter;
	private CultureAdapter cultureAdapter;
	private GuideOrLeaderAdapter guideAdapter;

	private Button btnCity, btnLevel;
	private AutoCompleteTextView actvSearch;
	private ImageButton ibClearKey;
	private LinearLayout llNoData, llNoNetwork;
	private TextView tv_include_tip_no_data;
	private PullToRefreshListView mListView, msListView, moListView;


    /**
     * strPreSearchKey keeps the last non-empty search text; the Enter key and scroll paging send
     * it, not the live box content.
     */
    private String strSearchKey = "", strPreSearchKey = "";
	/**
	 * Page number for the next request; it is 1 after any reset, and the next successful response
	 * then clears listItems before adding to it.
	 */
	private int pageNo = 1;
	/**
	 * The one backing list for whichever adapter is active; adapters hold this same instance, so
	 * it is only cleared and added to, never replaced.
	 */
	private ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();

	private ArrayList<EType> leftFilterList, rightFilterList;
	private String strLeftFilter = "", strRightFilter = "";
	private String strLeftFilterTitle = "", strRightFilterTitle = "";
	private int type = 1;//1::酒店 2::旅行社 3：景区
	/**
	 * SharedPreferences field under which search history is saved and read for the dropdown.
	 */
	private String saveFiled = "";

	LinearLayout llChoose;
	// strExtras用来判定时什么类型的 旅游团、酒店、景区
	// identifying，文化场馆是类型，其余是等级
	private String identifying = "", regionName = "", levelName = "";
	/**
	 * Static, so it is shared by every instance of this activity; it holds the size value reported
	 * by the most recent successful response.
	 */
	private static int SCENIC_SIZE;
	private StringBuffer sBuffer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_resource);
		setMenuIcon(com.amap.api.navi.R.dimen.frequent_location_tips_height);
		strLeftFilterTitle = getResources().getString(R.string.search_city);

		try {
			strRightFilter = getIntent().getStringExtra("level");
			String strExtras = getIntent().getStringExtra("type");
			identifying = getIntent().getStringExtra("identifying");
			strLeftFilter = getIntent().getStringExtra("region");
			regionName = getIntent().getStringExtra("regionName");//地区名
			levelName = getIntent().getStringExtra("levelName");

			Log.e("type=" + strExtras + ",identifying=" + identifying + ",strLeftFilter=" + strLeftFilter + ",regionName=" + regionName +
					",levelName=" + levelName);
			// When the type extra does not pass HelpUtils.isnotNull, type keeps its default of 1;
			// a non-numeric value throws NumberFormatException, and the catch sets 3.
			if (HelpUtils.isnotNull(strExtras)) {
				type = Integer.parseInt(strExtras);
			}
		} catch (Exception e) {
			type = 3;
		}
		// initView must run before initDiffData, because initDiffData writes to btnCity and
		// btnLevel, which initView looks up.
		initView();
		initDiffData();
	}

	private void initDiffData() {
		String title;
		if (type == 1) {
			title = "酒店";
		} else if (type == 2) {
			title = "旅行社";
		} else if (type == 3) {
			title = "景区";
		} else if (type == 5) {
			title = "文化场馆";
		} else if (type == 6) {
			title = "娱乐场所";
		} else if (type == 7) {
			title = "文博场馆";
		} else {
			title = "导游";
		}
		 //判断是出现地图，还是隐藏右上角图标
		String strShowMap = type == 1 || type == 2
				|| type == 3
				|| type == 5
				|| type == 6
				|| type == 7
				? "地图" : "";
		// Only types 1, 2, 3, 5, 6 and 7 get the "地图" label and this activity as the top-right
		// click handler; any other type gets no label and no listener.
		View.OnClickListener btnListener = type == 1 || type == 2
				|| type == 3
				|| type == 5
				|| type == 6
				|| type == 7
				? SceneryListActivity.this : null;

		setBaseInfo(title, true, strShowMap, btnListener);
		StringBuffer sbuffer = new StringBuffer();
		// Type 5 filters by venue type, so its dialog title says 类型; every other type says 等级.
		if(type==5){
			sbuffer.append("按").append(title).append("类型选择");
		}else{
			sbuffer.append("按").append(title).append("等级选择");
		}
		strRightFilterTitle = sbuffer.toString();

		//搜索记录的字段名
		saveFiled = type == 1 ? "hotel_keys" : type == 2 ? "agency_keys"
				: type == 3 ? "scenery_keys" : type == 6 ? Constant1.RECREATIONLISTURL : "guide_keys";
		// The level list is built with strRightFilter preselected; a non-empty levelName below
		// rebuilds it with that name preselected instead.
		rightFilterList = InitList.initTypes(SceneryListActivity.this, type, strRightFilter, true);
		btnLevel.setText((HelpUtils.isnotNull(strRightFilter)) ? strRightFilter : getResources().getString(R.string.search_level));

		if (HelpUtils.isnotNull(regionName)) {
			btnCity.setText(regionName);
		}

		leftFilterList = InitList.initCities(SceneryListActivity.this, regionName, true);

		if (HelpUtils.isnotNull(levelName)) {
			rightFilterList = InitList.initTypes(SceneryListActivity.this, type, levelName, true);
			btnLevel.setText(levelName);
		}
	}

	private void initView() {

		llNoData = (LinearLayout) findViewById(R.id.ll_tip_no_data);
		llNoNetwork = (LinearLayout) findViewById(R.id.ll_tip_no_network);
		tv_include_tip_no_data = (TextView) findViewById(R.id.include_tip_no_data);
		tv_include_tip_no_data.setText("暂无相关数据");

		btnCity = (Button) findViewById(R.id.choose_tv_city_name);
		btnLevel = (Button) findViewById(R.id.choose_tv_level_name);
		// Defaults the city button to the configured city; initDiffData overwrites it when a
		// regionName extra was passed.
		btnCity.setText(SplashActivity.infoConfig.getCityName());

		actvSearch = (AutoCompleteTextView) findViewById(R.id.include_actv_search);
		ibClearKey = (ImageButton) findViewById(R.id.include_ib_clear);
		actvSearch.addTextChangedListener(mTextWatcher);
		actvSearch.setOnKeyListener(this);

		msListView = (PullToRefreshListView) findViewById(R.id.resource_pull_refresh_slist);
		moListView = (PullToRefreshListView) findViewById(R.id.resource_pull_refresh_list);
		llChoose = (LinearLayout) findViewById(R.id.ll_choose);

		// Type 3 uses its own list view; mListView is pointed at whichever one is visible, and
		// every later listener and adapter goes to it.
		if (type == 3) {
			mListView = msListView;
			msListView.setVisibility(View.VISIBLE);
			moListView.setVisibility(View.GONE);
		} else {
			mListView = moListView;
			moListView.setVisibility(View.VISIBLE);
			msListView.setVisibility(View.GONE);
		}

		// Types 6 and 7 show no city or level filter bar.
		if (type == 6 || type == 7) {
			llChoose.setVisibility(View.GONE);
		} else {
			llChoose.setVisibility(View.VISIBLE);
		}
		mListView.setOnItemClickListener(this);

		mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {

				// Another page is requested only when the list holds a whole number of 20-item
				// pages and differs from SCENIC_SIZE; for example 40 items with SCENIC_SIZE 57
				// loads more, while 57 items or 40 with SCENIC_SIZE 40 shows the finished toast.
				int listsize = listItems.size();
				if (listsize >= 20 && listsize != SCENIC_SIZE && listsize % 20 == 0) {
					if (!TextUtils.isEmpty(strPreSearchKey)) {
						getData(strPreSearchKey, true);
					} else {
						getData("", true);
					}
				} else {
					ShowToast.showText("数据加载完毕");
				}
			}
		});

		// First load with no key, sent while pageNo is still 1.
		getData("", true);
	}

	private void getData(final String key, final boolean islastitemvisible) {

		// Rebuilt on every call, so filters from an earlier request never carry over.
		sBuffer = new StringBuffer();

		String strUrl = type == 1 ? Constant1.HOTELLISTURL : type == 2 ? Constant1.TRAVELLISTURL
				: type == 3 ? Constant1.SCENERYLISTURL : type == 5 ? Constant1
				.CULTURELISTURL2 : type == 6 ? Constant1
				.RECREATIONLISTURL : type == 7 ? Constant1.CULTURELISTURL : Constant1.GUIDELISTURL;

		// Type 5 sends identifying as &type=, and every other type sends it as &levels=; both send
		// the region id, using an empty value when a filter is unset.
		if (type == 5) {
			sBuffer.append(strUrl).append("&type=")
					.append(HelpUtils.isnotNull(identifying) ? identifying : "")
					.append("&region=")
					.append(HelpUtils.isnotNull
							(strLeftFilter) ? strLeftFilter : "");
		} else {
			sBuffer.append(strUrl).append("&levels=")
					.append(HelpUtils.isnotNull(identifying) ? identifying : "").append("&region=").append(HelpUtils.isnotNull(strLeftFilter) ? strLeftFilter : "");
		}


		// The flag is appended to the URL string as ",true" or ",false" and goes to RequestData
		// together with pageNo and the key.
		if (islastitemvisible) {
			sBuffer.append(",true");
		} else {
			sBuffer.append(",false");
		}

		RequestData.getUrlList(SceneryListActivity.this, pageNo, key, sBuffer.toString(), new RequestData
				.RequestTwoInterface() {

			@Override
			public void returnData(String response, int size) {

				// A response for page 1 replaces the list, and any later page is appended after
				// the existing rows.
				if (pageNo == 1) {
					listItems.clear();
				}

				SCENIC_SIZE = size;

				// pageNo moves forward on every successful response, before parsing, so a parse
				// failure below still counts the page.
				pageNo = pageNo + 1;

				if (type != 7) {//其它类型直接转换为列表

					ArrayList<HashMap<String, Object>> listTemp = JSONUtils.getListfromJsonStr(response);

					listItems.addAll(listTemp);

				} else {//文博场馆逐项解析
					// Type 7 rows are copied field by field; if any of the six keys is missing in
					// any element, getString throws, and the catch adds none of that page's rows,
					// because addAll runs only after the loop.
					String strName, strAddress, strRegion, strLng, strLat, strId;
					ArrayList<HashMap<String, Object>> listTemp = null;
					try {
						listTemp = new ArrayList<HashMap<String, Object>>();
						JSONArray array = new JSONArray(response);
						if (array.length() > 0) {

							for (int i = 0; i < array.length(); i++) {
								HashMap<String, Object> hash = new HashMap<String, Object>();
								JSONObject object = array.getJSONObject(i);
								strName = object.getString("name");
								strAddress = object.getString("address");
								strRegion = object.getString("region");
								strLng = object.getString("lng");
								strLat = object.getString("lat");
								strId = object.getString("id");

								hash.put("name", strName);
								hash.put("address", strAddress);
								hash.put("region", strRegion);
								hash.put("lng", strLng);
								hash.put("lat", strLat);
								hash.put("id", strId);
								listTemp.add(hash);
							}
							listItems.addAll(listTemp);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}


				// The empty-data and no-network panels are hidden only when rows exist; an empty
				// first page leaves them as they were.
				if (listItems != null && listItems.size() >= 1) {
					llNoData.setVisibility(View.GONE);
					llNoNetwork.setVisibility(View.GONE);
					// Each adapter is created and attached once over listItems; later pages only
					// call notifyDataSetChanged, because the list instance stays the same.
					switch (type) {
						case 1:
							if (hAdapter == null) {
								hAdapter = new HotelAdapter(SceneryListActivity.this, listItems);
								mListView.setAdapter(hAdapter);
							} else {
								hAdapter.notifyDataSetChanged();
							}
							break;
						case 2:
							if (aAdapter == null) {
								aAdapter = new AgencyAdapter(SceneryListActivity.this, listItems);
								mListView.setAdapter(aAdapter);
							} else {
								aAdapter.notifyDataSetChanged();
							}
							break;
						case 3:
							if (sAdapter == null) {
								sAdapter = new SceneryAdapter(SceneryListActivity.this, listItems,
										true);
								mListView.setAdapter(sAdapter);
							} else {
								sAdapter.notifyDataSetChanged();
							}
							break;
						//文化场馆与娱乐场所 用一样的布局
						case 5://文化场馆
						// Types 5 and 6 reuse sAdapter with the flag false, unlike type 3, which
						// passes true.
						case 6://娱乐场所
							if (sAdapter == null) {
								sAdapter = new SceneryAdapter(SceneryListActivity.this, listItems,
										false);
								mListView.setAdapter(sAdapter);
							} else {
								sAdapter.notifyDataSetChanged();
							}
							break;
						case 7:
							if (cultureAdapter == null) {
								cultureAdapter = new CultureAdapter(SceneryListActivity.this, listItems);
								mListView.setAdapter(cultureAdapter);
							} else {
								cultureAdapter.notifyDataSetChanged();
							}
							break;
						// Only type 4 gets the guide adapter; types not listed here get no
						// adapter.
						case 4:
							if (guideAdapter == null) {
								guideAdapter = new GuideOrLeaderAdapter(SceneryListActivity.this, listItems);
								mListView.setAdapter(guideAdapter);
							} else {
								guideAdapter.notifyDataSetChanged();
							}
							break;
						default:
							break;
					}
				}
			}

			@Override
			public void returnFailer(int type) {

				switch (type) {
					case 2:
						if (listItems.size() == 0) {
							llNoData.setVisibility(View.GONE);
							llNoNetwork.setVisibility(View.VISIBLE);
						} else {
							ShowToast.showText("暂无网络，无法加载更多信息，请检查网络！");
						}
						break;
					case 3:
						if (listItems.size() == 0) {
							llNoData.setVisibility(View.VISIBLE);
							llNoNetwork.setVisibility(View.GONE);
						} else {
							ShowToast.showText("数据加载完毕！");
						}
						break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Tapping the empty-data panel resets both filter lists to their first entry and
			// clears the search box, whose watcher reloads page 1.
			case R.id.ll_tip_no_data:
				btnCity.setText(SplashActivity.infoConfig.getCityName());
				btnLevel.setText(getResources().getString(R.string.search_level));

				strRightFilter = "";
				identifying = "";
				strLeftFilter = "";
				pageNo = 1;
				int i = 0;
				while (i < leftFilterList.size()) {
					if (i == 0) {
						leftFilterList.get(i).setSelect(true);
					} else {
						leftFilterList.get(i).setSelect(false);
					}
					i++;
				}
				i = 0;
				while (i < rightFilterList.size()) {
					if (i == 0) {
						rightFilterList.get(i).setSelect(true);
					} else {
						rightFilterList.get(i).setSelect(false);
					}
					i++;
				}
				actvSearch.setText("");
				break;
			case R.id.choose_ll_city:
				showSelectDialog(1);
				break;
			case R.id.choose_ll_level:
				showSelectDialog(0);
				break;
			case R.id.include_ib_clear:
				// Clearing the text fires the watcher, which reloads page 1; strPreSearchKey is
				// reset so later paging is sent without a key.
				actvSearch.setText("");
				strPreSearchKey = "";
				ibClearKey.setVisibility(View.GONE);
				break;
			case R.id.ll_tip_no_network:
				PhoneUtils.href2Setting();
				break;
			case R.id.z_main_btn_top_menu:
				Bundle bundle = new Bundle();
				// The current level button text is sent to the map screen as levelName.
				levelName = btnLevel.getText().toString();
				// Type 3 maps to scenic, type 1 to hotel, and every other type, including the
				// venue types, to agency.
				bundle.putString("map_data_type", type == 3 ?
						"map_data_type_scenic" :
						type == 1 ? "map_data_type_hotel" : "map_data_type_agency");
				bundle.putString("identifying", identifying);
				bundle.putString("region", strLeftFilter);
				bundle.putString("regionName", regionName);
				bundle.putString("levelName", levelName);

				//地图界面显示的数据类型，景区为0
				int mType = 0;
				// mType mapping: 1 stays 1, 2 stays 2, 3 becomes 0, 5 stays 5, 6 becomes 4, 7
				// stays 7, and any other type keeps 0.
				if (type == 1) {
					mType = 1;
				} else if (type == 2) {
					mType = 2;
				} else if (type == 3) {
				} else if (type == 5) {
					mType = 5;
				} else if (type == 6) {
					mType = 4;
				} else if (type == 7) {
					mType = 7;
				}
				bundle.putInt("mType", mType);

				Log.e("景区---->" + identifying + "---" + strLeftFilter + "---" + regionName + "---" + levelName);
				PhoneUtils.hrefActivity(this, new MapNewActivity(), bundle, 1);
				// This list is closed once the map activity is started.
				finish();
				break;
		}
	}

	private void showSelectDialog(final int filterType) {

		// filterType 1 opens the city list, and any other value opens the level or type list.
		ArrayList<EType> listTemp = filterType == 1 ? leftFilterList : rightFilterList;
		Button tv = filterType == 1 ? btnCity : btnLevel;
		if (listTemp != null && listTemp.size() > 0) {
			ShowDialog.showRadioDialog(SceneryListActivity.this, filterType == 1 ?
					strLeftFilterTitle : strRightFilterTitle, tv, listTemp, new ShowDialog
					.DialogInterfaceThree() {

				@Override
				public void returnData(ArrayList<EType> listTemp, String strTag, String tagName) {
					//strTag 选中项的标识（地区ID或等级）
					//tagName 选中项的名字

					Log.e(strTag);

					if (filterType == 1) {
						// The dialog hands back the list with its new selection, which is kept so
						// the next dialog opens with it.
						leftFilterList = listTemp;
						strLeftFilter = strTag;
						regionName = tagName;
					} else {
						rightFilterList = listTemp;
						strRightFilter = strTag;
						// A level or type choice sets both strRightFilter and identifying; only
						// identifying is sent by getData.
						identifying = strTag;
						levelName = tagName;
					}

					// The reset order matters: pageNo and the list are cleared before the search
					// box is emptied, because emptying the box makes the watcher reload.
					pageNo = 1;
					listItems.clear();
					actvSearch.setText("");
				}
			});
		} else {
			ShowToast.showText(R.string.tip_for_no_type);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down Enter starts a search, which keeps one key press from running it
		// twice.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 回车键
			Common.hideInputWindow(this);
			listItems.clear();
			// Clearing guideAdapter makes the next response create a new guide adapter and attach
			// it again; the other adapters are kept and refreshed.
			guideAdapter = null;
			pageNo = 1;

			getData(strPreSearchKey, false);

		}
		// Returning false lets the key event go on to the normal handling.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position,
							long id) {
	}

	/**
	 * Returns the row's resourcecode when it matches one stored under indexScenicInfo, where
	 * entries failing HelpUtils.isnotNull count as "0"; it returns null when nothing matches or
	 * the stored JSON does not parse.
	 */
	private String hasScenicDetail(int position) {//进入详情界面携带的参数，景区代码

		try {
			String strIndexInfo = SpFile.getString("indexScenicInfo");
			JSONArray array = new JSONArray(strIndexInfo);
			if (array != null) {
				int lenght = array.length();
				if (lenght >= 1) {
					String[] resource;
					resource = new String[lenght];
					for (int i = 0; i < lenght; i++) {
						JSONObject object = array.getJSONObject(i);
						resource[i] = HelpUtils.isnotNull(object.get("resourcecode")) ? object.getString
								("resourcecode") : "0";
					}
					for (int i = 0; i < resource.length; i++) {
						if (listItems.get(position).get("resourcecode").equals(resource[i])) {
							return resource[i];
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same lookup as hasScenicDetail, but it compares the row's id with each stored id.
	 */
	private String hasScenicDetailid(int position) {//进入详情界面携带的参数，景区ID

		try {
			String strIndexInfo = SpFile.getString("indexScenicInfo");
			JSONArray array = new JSONArray(strIndexInfo);
			if (array != null) {
				int lenght = array.length();
				if (lenght >= 1) {
					String[] resource;
					resource = new String[lenght];
					for (int i = 0; i < lenght; i++) {
						JSONObject object = array.getJSONObject(i);
						resource[i] = HelpUtils.isnotNull(object.get("id")) ? object.getString
								("id") : "0";
					}
					for (int i = 0; i < resource.length; i++) {
						if (listItems.get(position).get("id").equals(resource[i])) {
							return resource[i];
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	TextWatcher mTextWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		public void afterTextChanged(Editable s) {
			// Trimming makes input that is only whitespace count as empty, so it takes the reload
			// branch below.
			strSearchKey = actvSearch.getText().toString().trim();
			if (strSearchKey.length() >= 1) {
				ibClearKey.setVisibility(View.VISIBLE);
				// Typing only saves history, fills the dropdown and records the key; no request is
				// sent until Enter is pressed.
				if (HelpUtils.isnotNull(strSearchKey)) {
					SpFile.saveHistory(strSearchKey, saveFiled);
					SpFile.dropTextView(SceneryListActivity.this, actvSearch, saveFiled, strSearchKey);
					strPreSearchKey = strSearchKey;
				}
			} else {
				if (HelpUtils.isnotNull(strSearchKey)) {
					strPreSearchKey = "";
					ibClearKey.setVisibility(View.GONE);
				} else {
					// Emptying the box drops the current results and the saved key, and reloads
					// page 1 without a key.
					strPreSearchKey = "";
					listItems.clear();
					guideAdapter = null;
					pageNo = 1;

					getData("", true);

				}
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

}
