package dispatch;

import messages.InAppMessage;

import messaging.ListenerManager;

/** Stand-in for in-app messaging's listener call: tells one impression listener about the message. */
public final class CallbackRunnable implements Runnable {
    private final ListenerManager.CallbackEntry callback;
    private final InAppMessage message;

    public CallbackRunnable(ListenerManager.CallbackEntry callback, InAppMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.impressionDetected(message);
    }
}
