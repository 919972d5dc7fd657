package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** Ads SDK stand-in: an interstitial ad, a plain placeholder (see FullScreenAd). */
public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Answers synchronously, ignoring request; the SDK loads asynchronously.
        deliver(new InterstitialAd(adUnitId), callback);
    }
}
