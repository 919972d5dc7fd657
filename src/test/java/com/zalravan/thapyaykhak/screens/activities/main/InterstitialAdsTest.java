package com.zalravan.thapyaykhak.screens.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adcore.FullScreenAd;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdsTest {
    private final List<String> calls = new ArrayList<>();

    @After
    public void loadsSucceedAgain() {
        FullScreenAd.failLoads = false;
    }

    private void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAds.INSTANCE.show(activity, "unit",
                () -> { calls.add("shown"); return Unit.INSTANCE; },
                message -> { calls.add("failed: " + message); return Unit.INSTANCE; });
    }

    @Test
    public void showsTheAdThenRunsOnShownOnceItIsClosed() {
        show();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(calls.isEmpty());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown"), calls);
    }

    @Test
    public void aFailedLoadRunsOnFailedWithTheMessage() {
        FullScreenAd.failLoads = true;
        show();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("failed: "));
    }
}
