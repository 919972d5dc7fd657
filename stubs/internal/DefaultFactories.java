package internal;

import ads.render.Factory;
import ads.render.Provider;

/** Ads SDK stand-in: the defaults provider of the ad-rendering graph. */
public final class DefaultFactories {
    public static final Provider DEFAULTS = new Factory();
}
