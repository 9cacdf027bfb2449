package z.com.systemutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class PhoneUtils {

    /**
     * Starts the screen of the given Activity's class with the bundle as its extras. A context
     * that is not an Activity (the application's) starts it in a new task.
     */
    public static void hrefActivity(Context context, Activity activity, Bundle bundle, int flag) {
        Intent intent = new Intent(context, activity.getClass());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void hrefActivity(Context context, Activity activity, int flag) {
        hrefActivity(context, activity, null, flag);
    }

    /**
     * Opens the system's network settings.
     */
    public static void href2Setting() {
        start(InitMainApplication.RUNNINGContext, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
