package entries;

import ads.render.Factory;
import ads.render.Provider;

/** Ads SDK stand-in: the image entry of the ad-rendering graph. */
public final class ImageEntries {
    public static final Provider IMAGE_ENTRY = new Factory();
}
