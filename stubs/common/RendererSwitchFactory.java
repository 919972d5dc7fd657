package common;

import ads.render.Factory;

/** Ads SDK stand-in: a factory of the ad-rendering graph (see ads.render.Factory). */
public final class RendererSwitchFactory extends Factory {
    public RendererSwitchFactory(Object... dependencies) {
        super(dependencies);
    }
}
