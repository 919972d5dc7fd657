package ads.render;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Ads SDK stand-in: the SDK's background and parallel executors. */
public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor parallel = Executors.newCachedThreadPool();
}
