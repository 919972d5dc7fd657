package interstitial;

import adcore.AdLoadCallback;
import adcore.AdRequestData;
import adcore.FullScreenAd;
import android.content.Context;

/** Ads SDK stand-in: an interstitial ad, a plain placeholder (see adcore.FullScreenAd). */
public final class InterstitialAdvert extends FullScreenAd {
    private InterstitialAdvert(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        deliver(new InterstitialAdvert(adUnitId), callback);
    }
}
