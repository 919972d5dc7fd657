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
    public void profileUpdateStoresTheReturnedProfileAndHandsOnItsMessage() {
        List<String> messages = new ArrayList<>();
        ProfileEntity sent = new ProfileEntity(0, "dev", "ann@example.com", "1", "Ann", 12, null, null, null, null, "", null);
        PostRepository.INSTANCE.subscribeToPost(sent, message -> { messages.add(message); return Unit.INSTANCE; });

        TestApp.await(() -> !messages.isEmpty());
        ProfileEntity stored = ServiceHub.database.profileDao().getProfile();
        assertEquals("Profile created", messages.get(0));
        assertEquals("Ann", stored.name);
        assertEquals(Integer.valueOf(12), stored.points);
        assertEquals(36, stored.secretKey.length());
    }

    @Test
    public void failedProfileUpdateLeavesTheDatabaseAsItWas() throws Exception {
        List<String> messages = new ArrayList<>();
        ProfileEntity nameless = new ProfileEntity(0, "dev", "ann@example.com", "1", "", 12, null, null, null, null, "", null);
        PostRepository.INSTANCE.subscribeToPost(nameless, message -> { messages.add(message); return Unit.INSTANCE; });
        TestApp.idleFor(500);
        assertEquals(0, messages.size());
        assertNull(ServiceHub.database.profileDao().getProfile());
    }
}
