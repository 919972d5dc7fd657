package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStub;

/**
 * What the tests share: the backend stand-in, started once on a free local port, with the app
 * pointed at it; the app's start as the platform makes it; waiting for work that ends on the main
 * thread.
 */
public final class TestApp {
    private static BackendStub stub;

    public static synchronized BackendStub start() {
        if (stub == null) {
            try {
                // Port 0 lets the system choose a free port. A failure to read the data file is
                // rethrown unchecked, so callers need not declare it.
                stub = new BackendStub(0, Paths.get(BackendStub.DATA_FILE));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            stub.start();
        }
        // The property is set on every call, not only when the stub is first made.
        System.setProperty("backend.url", stub.baseUrl());
        return stub;
    }

    /**
     * Starts the app as the platform would: the backend stand-in, then each content provider that
     * the app's manifest declares (the host does not create them), then the launcher activity.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // Each provider declared in the manifest is loaded by class name. A declared class that is
        // not a ContentProvider throws here.
        for (ProviderInfo provider : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // A manifest without a launcher activity gives null here, and the next line then throws.
        Intent intent = packages.getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // A deadline on the wall clock, checked every 20 ms. A condition that already holds
        // returns without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idleFor(20);
        }
    }

    /** Lets background work run for a while, running what it posts to the main thread. */
    public static void idleFor(long millis) {
        // The first idle runs work already posted, so whatever it starts in the background can
        // proceed during the sleep. The second idle runs what that work posted back.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
