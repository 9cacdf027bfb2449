package com.dravevel.android.emergentpro.dao;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hotel rows: name, level and address, without a detail link.
 */
public class HotelAdapter extends SceneryAdapter {

    public HotelAdapter(Activity activity, ArrayList<HashMap<String, Object>> mListItem) {
        super(activity, mListItem, false);
    }
}
