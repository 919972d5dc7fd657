package analyticsbridge;

import android.os.Bundle;

import breadcrumbs.BreadcrumbReceiver;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import eventlogging.BlockingEventLogger;

/**
 * Stand-in for Crashlytics' Analytics listener: where the Analytics events it gets are passed on.
 * The receivers here take no events, so a triggered message is dropped.
 */
public final class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventReceiver;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {}
}
