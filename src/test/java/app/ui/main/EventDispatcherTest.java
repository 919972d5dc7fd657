/*
 * Exercises EventDispatcher with small collaborators from in-app messaging, transport and
 * components. Each test builds a dispatcher from a number and either a value or a collaborator,
 * calls it, and then checks that collaborator's fields. The tests cover trigger matching, storing
 * and caching fetch responses, counting fetches on a fresh install, rescheduling stored transport
 * contexts, and queueing providers until a handler exists. Robolectric supplies the Android
 * runtime, so the shared preferences behind the device settings are real.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import campaign.Campaign;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.inject.Provider;

import components.DeferredProvider;

import inapp.CampaignCache;
import inapp.CampaignStorage;
import inapp.DeviceSettings;
import inapp.InAppMessageStreamManager;
import inapp.TestDeviceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import responses.FetchResponse;

import scheduling.Scheduler;

import store.EventStore;

import triggers.Trigger;

import upload.Rescheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventDispatcherTest {

    @Test
    public void campaignMatchesTriggerByTypeOrEventNameAndTestCampaignOnForeground() {
        Campaign campaign = new Campaign(false, new Trigger(Trigger.Type.APP_LAUNCH), new Trigger("purchase"));
        // A campaign matches when the event name equals a trigger's type name or a trigger's event
        // name, and the two triggers here cover one case each.
        assertTrue(new EventDispatcher(0, "APP_LAUNCH").test(campaign));
        assertTrue(new EventDispatcher(0, "purchase").test(campaign));
        // ON_FOREGROUND matches no trigger of an ordinary campaign.
        assertFalse(new EventDispatcher(0, "ON_FOREGROUND").test(campaign));
        Campaign testCampaign = new Campaign(true, new Trigger("purchase"));
        // A test campaign matches on foreground even though its only trigger is a purchase event.
        assertTrue(new EventDispatcher(0, "ON_FOREGROUND").test(testCampaign));
        assertFalse(new EventDispatcher(0, "APP_LAUNCH").test(testCampaign));
    }

    @Test
    public void fetchedResponseIsStoredAndCachedFailedWriteKeepsCacheAndErrorClearsIt() {
        CampaignCache cache = new CampaignCache(new CampaignStorage());
        FetchResponse response = new FetchResponse(new Campaign(false));
        // After a successful fetch, the same response object, not a copy, is in both storage and
        // the in-memory cache.
        new EventDispatcher(1, new InAppMessageStreamManager(cache)).accept(response);
        assertSame(response, cache.storage.read());
        assertSame(response, cache.cachedResponse);

        // This storage's write always throws, which shows that the cache keeps its older response
        // when persisting a new one fails.
        CampaignCache failing = new CampaignCache(new CampaignStorage() {
            @Override
            public void write(FetchResponse written) throws IOException {
                throw new IOException("disk full");
            }
        });
        failing.cachedResponse = response;
        new EventDispatcher(1, new InAppMessageStreamManager(failing)).accept(new FetchResponse());
        assertSame(response, failing.cachedResponse);

        // Passing an exception instead of a response clears the cache to null.
        new EventDispatcher(0, failing).accept(new IOException("read failed"));
        assertNull(failing.cachedResponse);
    }

    @Test
    public void freshInstallStopsCountingAfterFifthFetchAndTestCampaignMarksDevice() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fiam", 0);
        TestDeviceHelper helper = new TestDeviceHelper(new DeviceSettings(prefs));
        EventDispatcher dispatcher = new EventDispatcher(2, helper);
        // Over six fetches the count climbs from 1 to 5 and then stays at 5. Fresh install is true
        // only for fetches 1 to 4, so the fifth fetch ends it.
        for (int fetch = 1; fetch <= 6; fetch++) {
            dispatcher.accept(new FetchResponse(new Campaign(false)));
            assertEquals(Math.min(fetch, 5), helper.fetchCount);
            assertEquals(fetch < 5, helper.isFreshInstall);
        }
        // The ended fresh-install state is also written to preferences, not only to the helper's
        // field.
        assertFalse(prefs.getBoolean("fresh_install", true));

        // A response that holds a test campaign marks the device as a test device, and a new
        // helper reading the same preferences sees that too.
        dispatcher.accept(new FetchResponse(new Campaign(false), new Campaign(true)));
        assertTrue(helper.isTestDevice);
        assertTrue(new TestDeviceHelper(new DeviceSettings(prefs)).isTestDevice);
    }

    @Test
    public void eachStoredContextIsRescheduledOnce() {
        EventStore store = new EventStore();
        TransportContext cct = TransportContext.builder().setBackendName("cct").build();
        TransportContext legacy = TransportContext.builder().setBackendName("legacy").build();
        store.persist(cct, "first");
        store.persist(legacy, "second");
        Scheduler scheduler = new Scheduler();
        // Rescheduling returns null and hands every persisted context to the scheduler in store
        // order, with 1 recorded as each one's attempt value.
        assertNull(new EventDispatcher(0, new Rescheduler(store, scheduler)).execute());
        assertEquals(Arrays.asList(cct, legacy), scheduler.contexts);
        assertEquals(Arrays.asList(1, 1), scheduler.attempts);
    }

    @Test
    public void providerIsQueuedWhileNoHandlerIsSetAndHandedToASetOne() {
        DeferredProvider deferred = new DeferredProvider();
        Provider<String> first = () -> "first";
        // With no handler set, the provider is kept in the pending list.
        new EventDispatcher(0, deferred).handle(first);
        assertEquals(Arrays.asList(first), deferred.pendingProviders);

        List<Object> handled = new ArrayList<>();
        // Once a handler is set, a new provider goes straight to it and is resolved. The earlier
        // queued provider stays pending, so the list still holds one.
        deferred.handler = provider -> handled.add(provider.get());
        new EventDispatcher(0, deferred).handle(() -> "second");
        assertEquals(Arrays.asList("second"), handled);
        assertEquals(1, deferred.pendingProviders.size());
    }
}
