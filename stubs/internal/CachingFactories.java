package internal;

import ads.render.Provider;

/** Ads SDK stand-in: the graph's cache over a provider; the stand-in keeps nothing. */
public final class CachingFactories {
    public static Provider cached(Provider provider, Provider store, int kind) {
        return provider;
    }
}
