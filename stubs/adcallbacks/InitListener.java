package adcallbacks;

import kotlin.jvm.functions.Function1;

/** Ads SDK stand-in: a listener that the SDK's initialisation calls with its status. */
public final class InitListener {
    private final Function1<Object, ?> onInitialized;

    public InitListener(Function1<Object, ?> onInitialized) {
        this.onInitialized = onInitialized;
    }

    public void onInitialized(Object status) {
        onInitialized.invoke(status);
    }
}
