/*
 * Shows short toasts through the application context held by InitMainApplication. That application
 * must have run onCreate first.
 */
package z.com.basic;

import android.widget.Toast;

import z.com.systemutils.InitMainApplication;

/**
 * Short toasts shown from the running application's context.
 */
public class ShowToast {

    public static void showText(String text) {
        Toast.makeText(InitMainApplication.RUNNINGContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(int res) {
        // The resource id is resolved to a string and goes through the same path as plain text.
        showText(InitMainApplication.RUNNINGContext.getString(res));
    }
}
