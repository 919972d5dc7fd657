package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import messages.InAppMessage;

import messaging.MetricsClient;

/** Stand-in for in-app messaging's installation-id callback: logs the impression for that id. */
public final class IdListener implements OnSuccessListener<String> {
    private final MetricsClient metricsClient;
    private final InAppMessage message;

    public IdListener(MetricsClient metricsClient, InAppMessage message) {
        this.metricsClient = metricsClient;
        this.message = message;
    }

    @Override
    public void onSuccess(String installationId) {
        metricsClient.logImpression(message, installationId);
    }
}
