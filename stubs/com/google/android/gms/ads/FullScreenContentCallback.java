package com.google.android.gms.ads;

/** Ads SDK stand-in: told when a full-screen ad shows and when it is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
