package messaging;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import messages.InAppMessage;

/** Stand-in for in-app messaging's listener manager: the impression listeners and the executor they run on. */
public final class ListenerManager {
    /** A registered impression listener. */
    public interface CallbackEntry {
        void impressionDetected(InAppMessage message);
    }

    public static final Executor CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    public final Map<Object, CallbackEntry> callbacks = new LinkedHashMap<>();
}
