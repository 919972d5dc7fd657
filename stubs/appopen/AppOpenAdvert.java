package appopen;

import adcore.AdLoadCallback;
import adcore.AdRequestData;
import adcore.FullScreenAd;
import android.content.Context;

/** Ads SDK stand-in: an app-open ad, a plain placeholder (see adcore.FullScreenAd). */
public final class AppOpenAdvert extends FullScreenAd {
    private AppOpenAdvert(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequestData request, LoadCallback callback) {
        deliver(new AppOpenAdvert(adUnitId), callback);
    }

    public abstract static class LoadCallback extends AdLoadCallback {
    }
}
