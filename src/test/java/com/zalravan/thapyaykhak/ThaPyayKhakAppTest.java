package com.zalravan.thapyaykhak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ThaPyayKhakAppTest {

    /** Leaves the app (the process stop comes after lifecycle-process's delay) and comes back. */
    private static void restart(ActivityController<Activity> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @Test
    public void startLoadsAnAppOpenAdAndTheNextStartShowsIt() {
        assertNotNull(Prefs.preferences);
        // What the merged manifest's provider does on a device: the process lifecycle follows activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        restart(screen);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(screen.get(), ad.getOwnerActivity());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        restart(screen);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
    }
}
