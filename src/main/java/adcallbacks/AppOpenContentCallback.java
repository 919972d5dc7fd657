package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.zalravan.admobx.AppOpenManager;

/**
 * Content callback of the app open ad: marks the ad showing, and once it is dismissed drops it and
 * loads the next one.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before loadAd, so the manager holds no used ad while the next
        // one loads.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
