package callbacks;

import app.util.ResultCallback;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** Stand-in for remote config's listener call: tells one listener which key was read from which container. */
public final class ListenerNotifier implements Runnable {
    private final ResultCallback callback;
    private final String key;
    private final ConfigContainer container;

    public ListenerNotifier(ResultCallback callback, String key, ConfigContainer container) {
        this.callback = callback;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() {
        callback.onResult(key, container);
    }
}
