package com.dravevel.android.emergentpro.dao;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Guide rows: name, level and address, without a detail link.
 */
public class GuideOrLeaderAdapter extends SceneryAdapter {

    public GuideOrLeaderAdapter(Activity activity, ArrayList<HashMap<String, Object>> mListItem) {
        super(activity, mListItem, false);
    }
}
