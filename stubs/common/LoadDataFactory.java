package common;

import ads.render.Factory;

/** Ads SDK stand-in: a factory of the ad-rendering graph (see ads.render.Factory). */
public final class LoadDataFactory extends Factory {
    public LoadDataFactory(Object... dependencies) {
        super(dependencies);
    }
}
