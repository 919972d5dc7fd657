/*
 * Application entry point that sets up Firebase, the shared database and the "setting"
 * preferences, then starts ads SDK initialization with a listener that creates the AppOpenManager
 * once a status is reported. SettingManager's state decides whether the listener is queued, called
 * at once, or whether this call starts initialization itself. In that last case flags choose a
 * background executor, a parallel executor or the calling thread.
 */
package com.zalravan.thapyaykhak;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.zalravan.admobx.AppOpenManager;
import com.seldenix.shared.persistance.LattSaungDb;

import adcallbacks.InitListener;

import adclient.BackgroundInitTask;
import adclient.ClientRuntime;
import adclient.InitStatusCallback;
import adclient.ParallelInitTask;
import adclient.SettingManager;

import app.repository.ServiceHub;

import ads.render.AdExecutors;
import ads.render.AdFlags;
import ads.render.AdapterCreator;
import ads.render.AdsLog;
import ads.render.FlagKey;
import ads.render.InitFlags;

import com.google.firebase.FirebaseApp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import prefs.Prefs;

public final class ThaPyayKhakApp extends Application {
	
	@Override
	public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this.getApplicationContext());
        Context context = this.getApplicationContext();

        // These static fields are filled in onCreate, so any code that reads them depends on
        // onCreate having run first.
        ServiceHub.database = LattSaungDb.Companion.getInstance(context);
        Prefs.preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);

        // Creates the app open ad manager once the ads SDK has finished initializing
        final class AppOpenInitializer extends Lambda implements Function1 {
           AppOpenInitializer() {
              super(1);
           }

           @Override
           public final Object invoke(Object status) {
              // The manager registers itself for callbacks in its constructor, so it is not stored
              // here.
              new AppOpenManager(ThaPyayKhakApp.this);
              return Unit.INSTANCE;
           }
        }

        AppOpenInitializer initializer = new AppOpenInitializer();
        InitListener listener = new InitListener(initializer);
        SettingManager manager = SettingManager.getInstance();

        // If another initialization is running, the listener joins the queue. If initialization
        // already finished, the listener is called at once with the current status. Otherwise this
        // call marks initialization as started and goes on.
        synchronized(manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(listener);

                return;
            }

            if (manager.initialized) {
                listener.onInitialized(manager.getStatus());

                return;
            }

            manager.initializing = true;
            manager.listeners.add(listener);
        }

        synchronized(manager.serviceLock) {
            try {
               manager.ensureService(context);
               manager.service.setInitCallback(new InitStatusCallback(manager));
               manager.service.setAdapterCreator(new AdapterCreator());
            } catch (RemoteException e) {
               AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }

            AdFlags.initialize(context);
            boolean enabled = (Boolean)InitFlags.onBackgroundThread.value();

            if (enabled) {
                FlagKey key = AdFlags.BACKGROUND_INIT;
                enabled = (Boolean)ClientRuntime.instance.flags.read(key);
                if (enabled) {
                   AdsLog.info("Initializing on bg thread");
                   AdExecutors.background.execute(new BackgroundInitTask(manager, context, listener));
                   return;
                }
            }

            // Both executor paths also need the BACKGROUND_INIT flag. If either check fails, the
            // next option is tried, ending with initializeNow on the calling thread, which is the
            // main thread inside onCreate.
            enabled = (Boolean)InitFlags.onParallelThread.value();
            if (enabled) {
                FlagKey key = AdFlags.BACKGROUND_INIT;
                enabled = (Boolean)ClientRuntime.instance.flags.read(key);
                if (enabled) {
                   AdExecutors.parallel.execute(new ParallelInitTask(manager, context, listener));
                   return;
                }
            }

            AdsLog.info("Initializing on calling thread");
            manager.initializeNow(context);
        }
    }
}
