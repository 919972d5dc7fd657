package analyticsbridge;

import breadcrumbs.BreadcrumbReceiver;

import eventlogging.BlockingEventLogger;

/** Stand-in for Crashlytics' Analytics listener: where the Analytics events it gets are passed on. */
public final class AnalyticsListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventReceiver;
}
