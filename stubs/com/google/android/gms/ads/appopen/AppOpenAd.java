package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** Ads SDK stand-in: an app-open ad, a plain placeholder (see FullScreenAd). */
public final class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Answers at once, ignoring context and request; the SDK loads asynchronously.
        deliver(new AppOpenAd(adUnitId), callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
