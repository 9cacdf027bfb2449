/*
 * Hides the soft keyboard through the window of whichever view has focus. It does nothing when no
 * view is focused.
 */
package com.dravevel.android.emergentpro.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Common {

    public static void hideInputWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
