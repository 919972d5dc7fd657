package inapp;

import android.util.Log;

/** Stand-in for in-app messaging's log helper: writes to the "FIAM.Headless" log tag. */
public final class Logging {
    private static final String TAG = "FIAM.Headless";

    private Logging() {}

    public static void logd(String message) {
        Log.d(TAG, message);
    }

    public static void logi(String message) {
        Log.i(TAG, message);
    }

    public static void logw(String message) {
        Log.w(TAG, message);
    }
}
