package analytics;

import analyticsbridge.AnalyticsListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Analytics connector: keeps one listener per event origin; registering under
 * an origin that already has one gives no handle.
 */
public final class AnalyticsConnection {
    /** Handle of a registered listener. */
    public static final class ListenerHandle {}

    public final Map<String, AnalyticsListener> listeners = new HashMap<>();

    public synchronized ListenerHandle registerListener(String origin, AnalyticsListener listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new ListenerHandle();
    }
}
