package eventlogging;

import eventlog.OriginEventLogger;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Crashlytics' event logger that waits, in the given time unit, for a logged event; it
 * takes the logger and unit, keeps nothing and waits for nothing.
 */
public final class BlockingEventLogger {
    public BlockingEventLogger(OriginEventLogger logger, TimeUnit unit) {
    }
}
