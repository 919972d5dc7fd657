package ads.render;

/** Ads SDK stand-in: the mediation adapter creator handed to the SDK's service; there are no adapters. */
public final class AdapterCreator {
}
