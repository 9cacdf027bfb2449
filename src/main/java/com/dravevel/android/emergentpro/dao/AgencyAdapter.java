package com.dravevel.android.emergentpro.dao;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Travel agency rows: name, level and address, without a detail link.
 */
public class AgencyAdapter extends SceneryAdapter {

    public AgencyAdapter(Activity activity, ArrayList<HashMap<String, Object>> mListItem) {
        super(activity, mListItem, false);
    }
}
