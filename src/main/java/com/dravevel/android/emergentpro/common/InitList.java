package com.dravevel.android.emergentpro.common;

import android.app.Activity;

import com.android.daqsoft.emergent.R;

import java.util.ArrayList;

import z.com.systemutils.HelpUtils;

/**
 * The filter choices, from the arrays of "name|tag" entries whose entry 0 is "all".
 */
public class InitList {

    public static ArrayList<EType> initCities(Activity activity, String selectedName, boolean withAll) {
        return init(activity, R.array.cities, selectedName, withAll);
    }

    /**
     * The levels of a list type, or the venue types of culture venues (5); none for the others.
     */
    public static ArrayList<EType> initTypes(Activity activity, int type, String selected, boolean withAll) {
        int res = type == 1 ? R.array.levels_hotel : type == 2 ? R.array.levels_agency
                : type == 3 ? R.array.levels_scenery : type == 5 ? R.array.types_culture : 0;
        return res == 0 ? new ArrayList<EType>() : init(activity, res, selected, withAll);
    }

    /**
     * The entry named selected is selected; without a name, the first one.
     */
    private static ArrayList<EType> init(Activity activity, int res, String selected, boolean withAll) {
        ArrayList<EType> list = new ArrayList<EType>();
        String[] items = activity.getResources().getStringArray(res);
        for (int i = withAll ? 0 : 1; i < items.length; i++) {
            String[] item = items[i].split("\\|", -1);
            list.add(new EType(item[0], item[1], HelpUtils.isnotNull(selected) ? item[0].equals(selected)
                    : list.isEmpty()));
        }
        return list;
    }
}
