package ads.render;

import android.util.Log;

/** Ads SDK stand-in: the SDK's log. */
public final class AdsLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
