package z.com.basic;

/**
 * The app's log: every message goes to Logcat under one tag.
 */
public class Log {
    private static final String TAG = "emergent";

    public static void e(String msg) {
        android.util.Log.e(TAG, "" + msg);
    }
}
