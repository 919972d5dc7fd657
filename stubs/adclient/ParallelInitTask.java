package adclient;

import adcallbacks.InitListener;
import android.content.Context;

/** Ads SDK stand-in: initialises the SDK on the parallel executor, as the background task does. */
public final class ParallelInitTask extends BackgroundInitTask {

    public ParallelInitTask(SettingManager manager, Context context, InitListener listener) {
        super(manager, context, listener);
    }
}
