package eventlog;

import analytics.AnalyticsConnection;

/** Stand-in for Crashlytics' event logger that logs under its own origin through the Analytics connector. */
public final class OriginEventLogger {
    public final AnalyticsConnection connector;

    public OriginEventLogger(AnalyticsConnection connector) {
        this.connector = connector;
    }
}
