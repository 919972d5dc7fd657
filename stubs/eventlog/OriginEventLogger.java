package eventlog;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stand-in for Crashlytics' event logger that logs under its own origin through the Analytics connector. */
public final class OriginEventLogger {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
