/*
 * Binds string-keyed maps for scenic spots to item_scenery rows, showing a name, a level line and
 * an address, with 暂无 for any value that fails HelpUtils.isnotNull. The isDetails flag is fixed at
 * construction and shows or hides the detail button and divider on every row. Tapping the detail
 * button opens one of two detail screens, chosen by Config.isScenicNew, passing the row's id and,
 * for the older screen, its resourcecode. Two private helpers look up the row's resourcecode or id
 * in a JSON array stored in SpFile under indexScenicInfo.
 */
package com.dravevel.android.emergentpro.dao;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.Config;
import com.dravevel.android.emergentpro.scenery.SceneryDetailActivity;
import com.dravevel.android.emergentpro.scenery.SceneryDetailNewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.com.basic.ShowToast;
import z.com.basic.SpFile;
import z.com.systemutils.HelpUtils;
import z.com.systemutils.PhoneUtils;

public class SceneryAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> mListItem;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Controls visibility of tv_detail and viewLine on each row; set only by the constructor.
     */
    private Boolean isDetails = true;

    public SceneryAdapter(Activity activity, ArrayList<HashMap<String, Object>> mListItem,
                          Boolean isDetails) {
        this.mListItem = mListItem;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.isDetails = isDetails;
    }

    @Override
    public int getCount() {
        if (mListItem != null) {
            return mListItem.size();
        }
        return 0;

    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return mListItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_scenery, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (HelpUtils.isnotNull(mListItem)) {
            // Captured as final so the click handler reads the map bound to this row, not a later
            // one.
            final HashMap item = mListItem.get(position);
            if (HelpUtils.isnotNull(item)) {
                holder.tvSceneryName.setText(HelpUtils.isnotNull(item.get("name")) ? "" + item.get(
                        "name") : "暂无");
                // Level text falls back in order: levels, then typeName, then 暂无; a map with no
                // levels but typeName "Museum" shows Museum.
                String levels = "暂无";
                if (HelpUtils.isnotNull(item.get("levels"))) {
                    levels = "" + item.get("levels");
                } else if (HelpUtils.isnotNull(item.get("typeName"))) {
                    levels = "" + item.get("typeName");
                }
                holder.tvLevel.setText(levels);
                holder.tvAddr.setText(HelpUtils.isnotNull(item.get("address")) ? "" + item.get(
                        "address") : "暂无");
                if (isDetails) {
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.tv_detail.setVisibility(View.VISIBLE);
                } else {
                    holder.viewLine.setVisibility(View.GONE);
                    holder.tv_detail.setVisibility(View.GONE);
                }
                // Attached even when the button is hidden; a GONE view receives no taps, so it
                // acts only when isDetails is true.
                holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new detail screen needs only id. The older one requires
                        // resourcecode, sent as scenicCode, and also sends id, which concatenation
                        // turns into the string "null" when the map has no id.
                        if (Config.isScenicNew) {
                            if (HelpUtils.isnotNull(item.get("id"))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + item.get("id"));
                                PhoneUtils.hrefActivity(activity,
                                        new SceneryDetailNewActivity(), bundle, 0);
                            } else {
                                ShowToast.showText("该景区没有详情信息");
                            }
                        } else {
                            if (HelpUtils.isnotNull(item.get("resourcecode"))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("scenicCode", "" + item.get("resourcecode"));
                                bundle.putString("id", "" + item.get("id"));
                                PhoneUtils.hrefActivity(activity, new SceneryDetailActivity(),
                                        bundle, 0);
                            } else {
                                ShowToast.showText("该景区没有详情信息");
                            }
                        }
                    }
                });
            }

        }
        return convertView;
    }


    /**
     * Returns the row's resourcecode if it equals any resourcecode in the stored indexScenicInfo
     * array, otherwise null. Example: with stored codes A1 and B2, a row code of B2 returns "B2"
     * and a row code of C3 returns null.
     */
    private String hasScenicDetail(int position) {
        JSONArray jsonArray;
        try {
            // A stored string that won't parse, or an element lacking the key (org.json get throws
            // when a key is absent), ends in the catch and yields null.
            jsonArray = new JSONArray(SpFile.getString("indexScenicInfo"));
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length >= 1) {
                    String[] codes = new String[length];
                    for (int i = 0; i < codes.length; i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        // Entries failing HelpUtils.isnotNull are recorded as "0", so a row whose
                        // resourcecode is the string "0" matches them.
                        codes[i] = HelpUtils.isnotNull(itemObj.get("resourcecode")) ? itemObj.getString("resourcecode") : "0";
                    }

                    for (int i = 0; i < codes.length; i++) {
                        // equals is called on the row's value, so it matches only when that value
                        // equals the stored String; an Integer 5 does not equal "5".
                        if (mListItem.get(position).get("resourcecode").equals(codes[i])) {
                            return codes[i];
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
     * Same lookup as hasScenicDetail, keyed on id instead of resourcecode, returning the matching
     * id string or null.
     */
    private String hasScenicDetailid(int position) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(SpFile.getString("indexScenicInfo"));
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length >= 1) {
                    String[] codes = new String[length];
                    for (int i = 0; i < codes.length; i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        // Missing ids become "0", the same placeholder hasScenicDetail uses.
                        codes[i] = HelpUtils.isnotNull(itemObj.get("id")) ? itemObj.getString("id") :
                                "0";
                    }

                    for (int i = 0; i < codes.length; i++) {
                        if (mListItem.get(position).get("id").equals(codes[i])) {
                            return codes[i];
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
     * Holds the five row views found once at inflation, so getView can update text and visibility
     * without searching the layout again.
     */
    static class ViewHolder {
        private TextView tvSceneryName;
        private TextView tvLevel;
        private TextView tvAddr;
        private TextView tv_detail;
        private View viewLine;

        public ViewHolder(View view) {
            tvSceneryName = (TextView) view.findViewById(R.id.item_scenery_tv_name);
            tvLevel = (TextView) view.findViewById(R.id.item_scenery_tv_level);
            tvAddr = (TextView) view.findViewById(R.id.item_scenery_tv_addr);
            tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            viewLine = view.findViewById(R.id.view_line);
        }
    }
}
