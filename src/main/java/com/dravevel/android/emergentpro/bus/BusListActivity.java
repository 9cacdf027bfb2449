/*
 * Lists the tour buses in one screen. onCreate requests the first page of the bus list, with no
 * name filter, through RequestData. The rows come back as a JSON array, are turned into maps and
 * bound to the item layout. A failure only shows a toast, so the list stays empty.
 */
package com.dravevel.android.emergentpro.bus;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.common.RequestData;

import z.com.basic.ShowToast;
import z.com.systemutils.BaseActivity;
import z.com.systemutils.JSONUtils;

/**
 * The tour buses: number, team, guide and the guide's phone.
 */
public class BusListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_bus_list);
        setBaseInfo("旅游大巴", true, "", null);
        final ListView listView = (ListView) findViewById(R.id.bus_list);
        // Only page 1 is asked for, so at most 20 buses show. The ",false" suffix is cut off by
        // getUrlList before the request goes out.
        RequestData.getUrlList(this, 1, "", Constant1.BUSLISTURL + ",false", new RequestData.RequestTwoInterface() {
            @Override
            public void returnData(String response, int size) {
                // Each row map's "busnum", "tname", "guname" and "guphone" values fill the four
                // text views in that order. A key a row lacks leaves its view blank.
                listView.setAdapter(new SimpleAdapter(BusListActivity.this, JSONUtils.getListfromJsonStr(response),
                        R.layout.item_bus, new String[]{"busnum", "tname", "guname", "guphone"},
                        new int[]{R.id.tv_bus_num, R.id.tv_bus_team, R.id.tv_bus_guide, R.id.tv_bus_phone}));
            }

            @Override
            public void returnFailer(int type) {
                // Code 2 is a network failure; any other code, in practice 3, means the server
                // sent no rows.
                ShowToast.showText(type == 2 ? "暂无网络，无法加载更多信息，请检查网络！" : "暂无数据!");
            }
        });
    }
}
