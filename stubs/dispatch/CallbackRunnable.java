package dispatch;

import messages.InAppMessage;

import messaging.ListenerManager;

/** Stand-in for in-app messaging's listener call: tells one impression listener about the message. */
public final class CallbackRunnable implements Runnable {
    private final ListenerManager.CallbackEntry callback;
    private final InAppMessage message;

    // kind is the selector of the SDK's merged callbacks; the impression call is the only one used here.
    public CallbackRunnable(int kind, ListenerManager.CallbackEntry callback, InAppMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.impressionDetected(message);
    }
}
