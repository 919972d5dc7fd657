package ads.render;

/** Ads SDK stand-in: where the SDK initialises; off, so it initialises on the calling thread. */
public final class InitFlags {
    public static final FlagKey onBackgroundThread = new FlagKey(false);
    public static final FlagKey onParallelThread = new FlagKey(false);
}
