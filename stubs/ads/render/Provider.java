package ads.render;

/** Ads SDK stand-in: a node of the ad-rendering graph that hands out one object. */
public interface Provider {
    Object get();
}
