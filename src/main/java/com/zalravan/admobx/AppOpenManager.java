/*
 * Loads an app-open ad and shows it when the application comes back to the foreground. The
 * constructor registers the manager for activity callbacks, which keep currentActivity pointing at
 * the latest started or resumed activity. It also registers it as a process lifecycle observer,
 * whose ON_START event runs onStart. onStart shows a held ad less than 30 minutes old on
 * currentActivity; otherwise it starts a load, whose callback stores the ad and its load time for
 * a later foreground.
 */
package com.zalravan.admobx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.ThaPyayKhakApp;

import java.util.Date;

import adcallbacks.AppOpenContentCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
	// Whether an ad is currently showing
    public boolean isShowingAd = false;
    public final  Application application;
    // String resource ID of the ad unit
    public final  int adUnitResId;

    // The App Open Ad object
    public AppOpenAd appOpenAd = null;
    // A callback for ad load events
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    // The current Activity
    public Activity currentActivity = null;
    // The time stamp of when the held ad was loaded
    public long loadTime = 0;
	
        public AppOpenManager(ThaPyayKhakApp myApplication) {
            super();
            this.application = myApplication;
            this.adUnitResId = R.string.adunit_app_open;
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            Date now = new Date();
            // loadTime starts here and is set again when an ad loads; the age check in
            // isAdAvailable counts from the latest of these.
            this.loadTime = now.getTime();
        }

        public final void loadAd() {
            // Returns early while a fresh ad is held. Each new load replaces loadCallback, and a
            // failed load leaves appOpenAd as it was.
            if (this.isAdAvailable()) {
                return;
            }
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public final void onAdFailedToLoad(LoadAdError error) {
                // Load failures are ignored
              }
              @Override
              public final void onAdLoaded(Object loaded) {
                appOpenAd = (AppOpenAd) loaded;
                loadTime = new Date().getTime();
              }
            };
            Context context = this.application;
            String adUnitId = context.getString(adUnitResId);
            AdRequest.Builder builder = new AdRequest.Builder();
            // The request carries a timeoutMillis of 10000, that is 10 seconds.
            builder.params.timeoutMillis = 10000;
            AdRequest request = new AdRequest(builder);
            AppOpenAd.load(context, adUnitId, request, this.loadCallback);
        }

        public final boolean isAdAvailable() {
            if (this.appOpenAd != null) {
                Date now = new Date();
                // 1800000 ms is 30 minutes. An ad loaded 1,799,999 ms ago is still available; one
                // loaded 1,800,000 ms ago is not, and the next onStart reloads.
                if (now.getTime() - this.loadTime < 1800000L) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Cleared when any activity is destroyed, even one that is not currentActivity, so
            // onStart shows nothing until another activity starts or resumes.
            this.currentActivity = null;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            this.currentActivity = activity;
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            this.currentActivity = activity;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void onStart() {
            // A showing ad, a missing ad or a stale ad all lead to loadAd. While isShowingAd is
            // true, that call returns early if the held ad is still fresh.
            if (!this.isShowingAd && this.isAdAvailable()) {
                AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
                AppOpenAd ad = this.appOpenAd;
                if (ad != null) {
                    ad.setContentCallback(contentCallback);
                }

                // With no recorded activity the ad stays held and no load starts, so a later
                // ON_START can still show it while it is under 30 minutes old.
                Activity currentActivity = this.currentActivity;
                if (currentActivity != null) {
                    ad = this.appOpenAd;
                    if (ad != null) {
                        ad.show(currentActivity);
                    }
                }

            } else {
                this.loadAd();
            }
        }
	}
