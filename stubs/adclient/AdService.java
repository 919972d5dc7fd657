package adclient;

import ads.render.AdapterCreator;

/** Ads SDK stand-in: the SDK's service; it keeps the callback and adapter creator it is handed. */
public final class AdService {
    public InitStatusCallback initCallback;
    public AdapterCreator adapterCreator;

    public void setInitCallback(InitStatusCallback callback) {
        this.initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) {
        this.adapterCreator = creator;
    }
}
