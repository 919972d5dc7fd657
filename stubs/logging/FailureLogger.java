package logging;

import inapp.Logging;

import io.reactivex.functions.Consumer;

/** Stand-in for in-app messaging's error callback: logs why a cache write failed. */
public final class FailureLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Logging.logw("Cache write error: " + error.getMessage());
    }
}
