package com.zalravan.thapyaykhak.screens.activities.main

import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads an interstitial for an ad unit and shows it over the activity: onShown runs once it is
 * closed, onFailed with the error message when none loads.
 */
object InterstitialAds {

    fun show(activity: Activity, adUnitId: String, onShown: () -> Unit, onFailed: (String) -> Unit) {
        val request = AdRequest(AdRequest.Builder())
        // Loading is asynchronous, and exactly one of the two callbacks runs later. The ad is
        // shown as soon as it has loaded.
        InterstitialAd.load(activity, adUnitId, request, object : AdLoadCallback() {
            override fun onAdLoaded(ad: Any) {
                val interstitial = ad as InterstitialAd
                // The content callback is set before show() so that the dismissal reaches onShown.
                interstitial.setContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = onShown()
                })
                interstitial.show(activity)
            }

            // When loading fails, nothing is shown and onShown does not run.
            override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error.message)
        })
    }
}
