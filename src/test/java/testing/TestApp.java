package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * What the tests share: the backend stand-in, started once on a free local port, with the app
 * pointed at it; waiting for work that ends on the main thread.
 */
public final class TestApp {
    private static BackendStub stub;

    public static synchronized BackendStub start() {
        if (stub == null) {
            try {
                stub = new BackendStub(0, Paths.get(BackendStub.DATA_FILE));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            stub.start();
        }
        System.setProperty("backend.url", stub.baseUrl());
        return stub;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idleFor(20);
        }
    }

    /** Lets background work run for a while, running what it posts to the main thread. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
