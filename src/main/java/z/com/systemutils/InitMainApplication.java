package z.com.systemutils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: holds the context the framework shows toasts, keeps preferences and
 * starts screens from, and the authorisation code every request sends.
 */
public class InitMainApplication extends Application {
    public static String AUTHCODE = "";
    public static Context RUNNINGContext;

    @Override
    public void onCreate() {
        super.onCreate();
        RUNNINGContext = this;
    }
}
