package callbacks;

import inapp.Logging;

import io.reactivex.functions.Action;

/** Stand-in for in-app messaging's completion callback: logs that the cache was written. */
public final class CompletionLogger implements Action {
    // kind is the selector of the SDK's merged callbacks; the log is the only one used here.
    public CompletionLogger(int kind) {}

    @Override
    public void run() {
        Logging.logd("Wrote to cache");
    }
}
