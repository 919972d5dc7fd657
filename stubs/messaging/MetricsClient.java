package messaging;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.ArrayList;
import java.util.List;

import messages.InAppMessage;

/**
 * Stand-in for in-app messaging's metrics client: keeps, in order, the events it logs and the
 * installation ids that impressions are logged for.
 */
public final class MetricsClient {
    public final FirebaseInstallationsApi installations;
    public final ListenerManager listenerManager;
    public final List<String> events = new ArrayList<>();

    public MetricsClient(FirebaseInstallationsApi installations, ListenerManager listenerManager) {
        this.installations = installations;
        this.listenerManager = listenerManager;
    }

    /**
     * Records only, unlike in-app messaging, which sends these to its metrics backend.
     */
    public synchronized void logEvent(InAppMessage message, String eventName, boolean conversion) {
        events.add(eventName + " conversion=" + conversion);
    }

    public synchronized void logImpression(InAppMessage message, String installationId) {
        events.add("impression for " + installationId);
    }
}
