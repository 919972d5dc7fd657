package extras;

import ads.render.Factory;
import ads.render.Provider;

/** Ads SDK stand-in: the extras module that the ad-rendering graph is built with. */
public final class ExtrasModule {
    public static final Provider RENDERER_FACTORY = new Factory();
}
