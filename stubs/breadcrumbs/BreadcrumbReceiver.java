package breadcrumbs;

import handlers.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' breadcrumb receiver: the handlers registered to get breadcrumbs. */
public final class BreadcrumbReceiver {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public synchronized void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
