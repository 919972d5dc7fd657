package com.google.android.gms.ads;

/** Ads SDK stand-in: why an ad did not load or show. */
public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
