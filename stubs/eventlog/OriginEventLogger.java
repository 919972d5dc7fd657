package eventlog;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Stand-in for Crashlytics' event logger that logs under its own origin through the Analytics
 * connector; it takes the connector, keeps nothing and logs nothing.
 */
public final class OriginEventLogger {
    public OriginEventLogger(AnalyticsConnector connector) {
    }
}
