package adclient;

import adcallbacks.InitListener;
import android.content.Context;

/** Ads SDK stand-in: initialises the SDK on the background executor. */
public class BackgroundInitTask implements Runnable {
    private final SettingManager manager;
    private final Context context;

    public BackgroundInitTask(SettingManager manager, Context context, InitListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeNow(context);
    }
}
