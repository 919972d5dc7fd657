package analyticsbridge;

import breadcrumbs.BreadcrumbReceiver;

import eventlogging.BlockingEventLogger;

import handlers.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' proxy over the Analytics connector that arrives later: breadcrumb
 * handlers wait in pendingHandlers until a breadcrumb source and event logger are set.
 */
public final class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
