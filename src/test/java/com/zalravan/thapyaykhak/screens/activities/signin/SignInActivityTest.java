package com.zalravan.thapyaykhak.screens.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ServiceHub;
import backend.BackendStub;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private BackendStub backend;
    private SignInActivity activity;

    @Before
    public void setUp() {
        backend = TestApp.start();
        // The cached instance is cleared before getInstance is called, so the database is asked
        // for afresh against the current test's application.
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
        // setup() runs the activity through create, start and resume, so its binding and click
        // listeners exist before any test touches them.
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    @Test
    public void knownSecretKeyStoresTheProfileAndCloses() {
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", "41");
        profile.addProperty("name", "Bo");
        profile.addProperty("points", 5);
        profile.addProperty("secretKey", "key-41");
        // The put is made under the backend's monitor, because the stub may be serving requests
        // from another thread.
        synchronized (backend) {
            backend.profiles.put("key-41", profile);
        }
        activity.getBinding().tietSignInSecretKey.setText("key-41");
        activity.getBinding().btnSignIn.performClick();

        // The sign-in request runs in the background and its result lands on the main thread, so
        // the looper is run in 20 ms steps until the activity finishes, or the test fails after
        // ten seconds.
        TestApp.await(activity::isFinishing);
        assertEquals("Bo", ServiceHub.database.profileDao().getProfile().name);
    }

    @Test
    public void unknownSecretKeyStoresNothingAndStaysOpen() {
        activity.getBinding().tietSignInSecretKey.setText("no-such-key");
        activity.getBinding().btnSignIn.performClick();
        // Nothing can be awaited when the lookup fails, so the main looper is run, the thread
        // sleeps 500 ms and the looper runs again, giving a failed lookup time to come back.
        TestApp.idleFor(500);
        assertNull(ServiceHub.database.profileDao().getProfile());
        assertFalse(activity.isFinishing());

        // The register button is expected to start the sign-up screen; the shadow records the
        // started intent instead of launching it.
        activity.getBinding().btnSignInRegister.performClick();
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
