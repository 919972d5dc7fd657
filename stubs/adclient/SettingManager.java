package adclient;

import adcallbacks.InitListener;
import android.content.Context;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ads SDK stand-in: the SDK's init state that the Application reads and sets. Initialisation marks
 * the SDK ready and runs the queued listeners with the status.
 */
public final class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final List<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdService service;

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public String getStatus() {
        synchronized (lock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    public void ensureService(Context context) throws RemoteException {
        if (service == null) {
            service = new AdService();
        }
    }

    public void initializeNow(Context context) {
        List<InitListener> queued;
        synchronized (lock) {
            initialized = true;
            initializing = false;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitialized(getStatus());
        }
    }
}
