/*
 * Checks that PostRepository.updateProfile, given the profile named nameless, calls its message
 * callback zero times and stores nothing, so the profile table stays empty after the call.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import com.seldenix.shared.persistance.LattSaungDb;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.ProfileEntity;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PostRepositoryTest {

    @Before
    public void setUp() {
        TestApp.start();
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void failedProfileUpdateLeavesTheDatabaseAsItWas() throws Exception {
        List<String> messages = new ArrayList<>();
        ProfileEntity nameless = new ProfileEntity(0, "dev", "ann@example.com", "1", "", 12, null, null, null, null, "", null);
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        PostRepository.INSTANCE.updateProfile(nameless, message -> { messages.add(message); return Unit.INSTANCE; });
        // The idle gives the update time to finish before the test checks that no message came and
        // no profile was stored.
        TestApp.idleFor(500);
        assertEquals(0, messages.size());
        assertNull(ServiceHub.database.profileDao().getProfile());
    }
}
