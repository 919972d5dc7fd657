package callbacks;

import inapp.Logging;

import io.reactivex.functions.Action;

/** Stand-in for in-app messaging's completion callback: logs that the cache was written. */
public final class CompletionLogger implements Action {
    @Override
    public void run() {
        Logging.logd("Wrote to cache");
    }
}
