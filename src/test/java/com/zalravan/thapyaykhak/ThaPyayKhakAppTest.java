/*
 * Launches the app and checks app-open ads across returns to it. No ad shows on the first launch,
 * each return shows an ad dialog, and a held ad that has grown too old is replaced. restart
 * simulates leaving and coming back by driving the activity through stop and restart, idling
 * between the two steps.
 */
package com.zalravan.thapyaykhak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.zalravan.admobx.AppOpenManager;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivityTest;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import prefs.Prefs;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ThaPyayKhakAppTest {

    /** Leaves the app (the process stop comes after lifecycle-process's delay) and comes back. */
    private static void restart(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @Test
    public void startLoadsAnAppOpenAdAndEachReturnShowsANewOne() throws Exception {
        ActivityController<? extends Activity> screen = TestApp.launch();
        // Starting the Application has set up the preferences holder.
        assertNotNull(Prefs.preferences);
        assertTrue(screen.get() instanceof MainActivity);
        // No ad shows on the first launch.
        assertNull(ShadowDialog.getLatestDialog());

        restart(screen);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(screen.get(), ad.getOwnerActivity());
        assertTrue(ad.isShowing());
        // The dialog belongs to the resumed activity and contains the text Ad.
        assertTrue(MainActivityTest.shows(ad.getWindow().getDecorView(), "Ad"));

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        restart(screen);
        // After an ad has been dismissed, the next return shows a different dialog.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Thirty minutes on, the held ad is too old: a return loads a fresh one, the next shows it.
        ad = ShadowDialog.getLatestDialog();
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Reaches AppOpenManager through the Application's registered lifecycle callbacks and
        // moves its load time back 31 minutes to age the held ad.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) ((AppOpenManager) callback).loadTime -= 31 * 60_000L;
        }
        restart(screen);
        // This return only loads a new ad, so the latest dialog is still the dismissed one.
        assertSame(ad, ShadowDialog.getLatestDialog());
        restart(screen);
        // The following return shows the freshly loaded ad.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
