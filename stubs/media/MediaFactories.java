package media;

import ads.render.Factory;
import ads.render.Provider;

/** Ads SDK stand-in: the image loader and signals providers of the ad-rendering graph. */
public final class MediaFactories {
    public static final Provider LOADER_FACTORY = new Factory();
    public static final Provider SIGNALS_FACTORY = new Factory();
}
