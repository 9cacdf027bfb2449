/*
 * Binds a list of string-keyed maps to rows of the item_culture layout, showing each map's name
 * and address and falling back to 暂无 when a value fails the HelpUtils.isnotNull check. getView
 * inflates a row only when no recycled view is given and keeps the row's views in a ViewHolder
 * tag. On every bind it sets a click handler that opens VenusDetailsActivity with the row's id, or
 * shows a toast when the id is missing.
 */
package com.dravevel.android.emergentpro.dao;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.venus.VenusDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import z.com.basic.ShowToast;
import z.com.systemutils.HelpUtils;
import z.com.systemutils.PhoneUtils;

public class CultureAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> mListItem;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Overwritten with the current row's map on every getView call, so it holds only the most
     * recently bound row; the click handler re-reads the map by position instead.
     */
    HashMap<String, Object> item = null;

    public CultureAdapter(Activity activity, ArrayList<HashMap<String, Object>> mListItem) {
        this.mListItem = mListItem;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    /**
     * With this constructor mListItem stays null, so getCount reports 0 rows and getView binds
     * nothing.
     */
    public CultureAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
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
            convertView = inflater.inflate(R.layout.item_culture, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (HelpUtils.isnotNull(mListItem)) {
            item = mListItem.get(position);
            if (HelpUtils.isnotNull(item)) {
                holder.tvCultureName.setText(HelpUtils.isnotNull(item.get("name")) ? "" + item.get("name") : "暂无");
                holder.tvAddr.setText(HelpUtils.isnotNull(item.get("address")) ? "" + item.get("address") : "暂无");
                // Set on every bind, not just at inflation, so a recycled row never keeps the
                // handler of the row it showed before.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HelpUtils.isnotNull(mListItem.get(position).get("id"))) {
                            Bundle b = new Bundle();
                            // The id is turned into a string by concatenation, so an Integer 42 is
                            // sent as "42".
                            b.putString("id", "" + mListItem.get(position).get("id"));
                            PhoneUtils.hrefActivity(activity, new VenusDetailsActivity(), b, 0);
                        } else {
                            ShowToast.showText("该旅行社没有详情信息");
                        }
                    }
                });
            }
        }
        return convertView;
    }


    static class ViewHolder {
        private TextView tvCultureName;
        private TextView tvAddr;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            tvCultureName = (TextView) view.findViewById(R.id.tv_culture_name);
            tvAddr = (TextView) view.findViewById(R.id.tgv_culture_address);
            ll_item = (LinearLayout) view.findViewById(R.id.item_culture);
        }
    }
}
