package eventlogging;

import eventlog.OriginEventLogger;

import java.util.concurrent.TimeUnit;

/** Stand-in for Crashlytics' event logger that waits, in the given time unit, for a logged event. */
public final class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final TimeUnit unit;

    public BlockingEventLogger(OriginEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
