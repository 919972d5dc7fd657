package com.google.android.gms.ads;

/** Ads SDK stand-in: told whether an ad load gave an ad or failed. */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
