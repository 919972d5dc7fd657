package com.zalravan.thapyaykhak.screens.activities.main

import adcore.AdLoadCallback
import adcore.AdLoadError
import adcore.AdRequestData
import adcore.ContentCallback
import android.app.Activity
import interstitial.InterstitialAdvert

/**
 * Loads an interstitial for an ad unit and shows it over the activity: onShown runs once it is
 * closed, onFailed with the error message when none loads.
 */
object InterstitialAds {

    fun show(activity: Activity, adUnitId: String, onShown: () -> Unit, onFailed: (String) -> Unit) {
        val request = AdRequestData(AdRequestData.Builder())
        InterstitialAdvert.load(activity, adUnitId, request, object : AdLoadCallback() {
            override fun onAdLoaded(ad: Any) {
                val interstitial = ad as InterstitialAdvert
                interstitial.setContentCallback(object : ContentCallback() {
                    override fun onAdDismissed() = onShown()
                })
                interstitial.show(activity)
            }

            override fun onAdFailedToLoad(error: AdLoadError) = onFailed(error.message)
        })
    }
}
