package handlers;

/** Stand-in for Crashlytics' breadcrumb handler: takes one breadcrumb. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
