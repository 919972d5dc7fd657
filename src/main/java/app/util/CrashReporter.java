package app.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

/** Crash reporting entry point; only the context is checked, the exception itself is not recorded. */
public final class CrashReporter {

    public static void reportException(Context context, Throwable throwable) {
        try {
            // Only a null context is reported, and only through the log; the throwable is never
            // recorded or rethrown.
            Preconditions.checkNotNull(context);
        } catch (Exception silent) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", silent);
        }
    }
}
