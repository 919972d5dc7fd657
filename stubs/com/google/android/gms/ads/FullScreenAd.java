package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * Ads SDK stand-in: a plain placeholder full-screen ad. Loads give one at once, or fail while a test
 * sets failLoads; show puts a dialog reading "Ad" over the activity and runs the content callback.
 */
public abstract class FullScreenAd {
    /** Set only by tests: every ad load fails. */
    public static boolean failLoads;

    public final String adUnitId;
    private FullScreenContentCallback contentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Calls back before load returns, unlike the Ads SDK, which loads over the network first.
     */
    protected static void deliver(FullScreenAd ad, AdLoadCallback callback) {
        if (failLoads) {
            callback.onAdFailedToLoad(new LoadAdError("No ad to show for " + ad.adUnitId));
        } else {
            callback.onAdLoaded(ad);
        }
    }

    public void setContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(placeholder);
        dialog.setCanceledOnTouchOutside(true);
        if (callback != null) {
            dialog.setOnDismissListener(shown -> callback.onAdDismissedFullScreenContent());
        }
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
