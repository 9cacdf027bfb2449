// Stand-in for the AMap SDK's BitmapDescriptor: a marker icon, either a drawable resource or a view.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    private final int resId;
    private final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }

    public int getResId() {
        return resId;
    }

    public View getView() {
        return view;
    }
}
