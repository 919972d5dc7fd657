package adclient;

import ads.render.AdapterCreator;

/** Ads SDK stand-in: the SDK's service; it takes the init callback and adapter creator and keeps neither. */
public final class AdService {
    public void setInitCallback(InitStatusCallback callback) {
    }

    public void setAdapterCreator(AdapterCreator creator) {
    }
}
