package adcallbacks;

import adcore.ContentCallback;

import com.zalravan.admobx.AppOpenManager;

/**
 * Content callback of the app open ad: marks the ad showing, and once it is dismissed drops it and
 * loads the next one.
 */
public final class AppOpenContentCallback extends ContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowed() {
        manager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
