package messaging;

import messages.InAppMessage;

/** Stand-in for in-app messaging's display callbacks: the message on screen and its metrics client. */
public final class DisplayCallbacks {
    public final InAppMessage message;
    public final MetricsClient metricsClient;

    public DisplayCallbacks(InAppMessage message, MetricsClient metricsClient) {
        this.message = message;
        this.metricsClient = metricsClient;
    }
}
