package com.dravevel.android.emergentpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The search bar's field, shared by the lists and the map.
 */
public class AutoCompleteTextViewWithCenterDrawable extends AutoCompleteTextView {

    public AutoCompleteTextViewWithCenterDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
