package crashlog;

import android.util.Log;

/** Stand-in for Crashlytics' logger: writes to the "FirebaseCrashlytics" log tag. */
public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger();

    private static final String TAG = "FirebaseCrashlytics";

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
