/*
 * Uses CrashlyticsAnalyticsHook through three constructors, each with its own entry point. With an
 * AnalyticsDeferredProxy, handle registers a listener on the connector it is given. With
 * DisplayCallbacks, run logs an impression through a MetricsClient. With a TaskCompletionSource,
 * then copies a task's outcome into that source. A connector that allows one listener per origin
 * and installations with a fixed id make each result predictable. The main looper is idled after
 * run and before any events are read.
 */
package app.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import analyticsbridge.AnalyticsDeferredProxy;
import analyticsbridge.AnalyticsListener;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import handlers.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.BannerMessage;
import messages.CardMessage;
import messages.ImageOnlyMessage;
import messages.InAppMessage;
import messages.MessageAction;
import messages.ModalMessage;

import messaging.DisplayCallbacks;
import messaging.ListenerManager;
import messaging.MetricsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashlyticsAnalyticsHookTest {

    /**
     * Metadata built with false lets impressions be logged; the end of the impression test shows
     * that metadata built with true leads to no events at all.
     */
    private static final InAppMessage.CampaignMetadata LIVE = new InAppMessage.CampaignMetadata(false);

    @Test
    public void analyticsHookRegistersUnderClxFallsBackToCrashAndMovesQueuedBreadcrumbHandlers() {
        OneListenerPerOrigin connector = new OneListenerPerOrigin();
        AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy();
        BreadcrumbHandler handler = breadcrumb -> {};
        // The handler is queued before handle runs, so the test can see it moved onto the
        // breadcrumb source once a listener is registered.
        proxy.pendingHandlers.add(handler);
        new CrashlyticsAnalyticsHook(proxy).handle(() -> connector);
        // The first registration on an empty connector goes in under the origin "clx".
        AnalyticsListener listener = connector.listeners.get("clx");
        // The list holds exactly the one queued handler, so it was moved once and not added twice.
        assertEquals(Arrays.asList(handler), proxy.breadcrumbSource.handlers);
        // The registered listener sends breadcrumbs to the proxy's breadcrumbSource and events to
        // its eventLogger.
        assertSame(proxy.breadcrumbSource, listener.breadcrumbReceiver);
        assertSame(proxy.eventLogger, listener.eventReceiver);

        // "clx" is already taken, so the connector returns null, and the hook tries the origin
        // "crash" and registers there instead.
        AnalyticsDeferredProxy second = new AnalyticsDeferredProxy();
        new CrashlyticsAnalyticsHook(second).handle(() -> connector);
        assertSame(second.breadcrumbSource, connector.listeners.get("crash").breadcrumbReceiver);

        // Both origins are now taken, so no handle comes back and the third proxy's
        // breadcrumbSource is left null.
        AnalyticsDeferredProxy third = new AnalyticsDeferredProxy();
        new CrashlyticsAnalyticsHook(third).handle(() -> connector);
        assertNull(third.breadcrumbSource);
    }

    @Test
    public void impressionIsLoggedWithTheConversionFlagOfEachMessageType() {
        MessageAction open = new MessageAction("https://example.com/offer");
        MessageAction empty = new MessageAction("");
        List<String> events = new ArrayList<>();
        // The six messages pair in order with the expected list: banner with a URL action gives
        // false, image-only with an empty action gives true, modal with no action gives true, card
        // with a URL as its second action gives false, card with an empty and a null action gives
        // true, and the unsupported type gives false.
        for (InAppMessage message : Arrays.asList(
                new BannerMessage(LIVE, open), new ImageOnlyMessage(LIVE, empty), new ModalMessage(LIVE, null),
                new CardMessage(LIVE, null, open), new CardMessage(LIVE, empty, null), new InAppMessage(LIVE, InAppMessage.MessageType.UNSUPPORTED))) {
            // Each message gets its own client, so events index 0 and 1 belong to that message
            // alone.
            MetricsClient client = new MetricsClient(new FixedInstallations(), new ListenerManager());
            new CrashlyticsAnalyticsHook(new DisplayCallbacks(message, client)).run();
            shadowOf(Looper.getMainLooper()).idle();
            // The second event carries the id from FixedInstallations, and the first is the
            // analytics event whose flag is collected for the comparison below.
            assertEquals("impression for fid-1", client.events.get(1));
            events.add(client.events.get(0));
        }
        assertEquals(Arrays.asList("fiam_impression conversion=false", "fiam_impression conversion=true",
                "fiam_impression conversion=true", "fiam_impression conversion=false",
                "fiam_impression conversion=true", "fiam_impression conversion=false"), events);

        MetricsClient client = new MetricsClient(new FixedInstallations(), new ListenerManager());
        // Only the metadata changes here, to true, and no event is logged at all, not even the
        // impression line.
        new CrashlyticsAnalyticsHook(new DisplayCallbacks(new BannerMessage(new InAppMessage.CampaignMetadata(true), open), client)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, client.events.size());
    }

    @Test
    public void taskOutcomeReachesTaskSource() {
        TaskCompletionSource<Object> succeeded = new TaskCompletionSource<>();
        // A completed task's result ends up as the source task's result.
        new CrashlyticsAnalyticsHook(succeeded).then(Tasks.forResult("crash report"));
        assertEquals("crash report", succeeded.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("no network");
        // On failure the source task holds the very same exception instance, not a wrapped copy.
        new CrashlyticsAnalyticsHook(failed).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());
    }

    /** Analytics connector that keeps one listener per origin; a second one under an origin gets no handle. */
    private static final class OneListenerPerOrigin implements AnalyticsConnector {
        /**
         * Each listener is cast to AnalyticsListener when it is stored, so registering any other
         * listener type throws ClassCastException here.
         */
        final Map<String, AnalyticsListener> listeners = new HashMap<>();

        @Override
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
            // Returning null for an origin that is already held is the signal the hook reacts to
            // by trying its next origin.
            if (listeners.containsKey(origin)) {
                return null;
            }
            listeners.put(origin, (AnalyticsListener) listener);
            // The handle does nothing; the tests only check whether a handle was returned.
            return new AnalyticsConnectorHandle() {
                @Override public void unregister() {}
                @Override public void registerEventNames(Set<String> eventNames) {}
                @Override public void unregisterEventNames() {}
            };
        }

        /**
         * The remaining connector methods are empty or return empty results, since the hook's
         * registration path is the only part examined.
         */
        @Override public void logEvent(String origin, String name, Bundle params) {}
        @Override public void setUserProperty(String origin, String name, Object value) {}
        @Override public Map<String, Object> getUserProperties(boolean includeInternal) { return Collections.emptyMap(); }
        @Override public void setConditionalUserProperty(ConditionalUserProperty property) {}
        @Override public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {}
        @Override public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String namePrefix) { return Collections.emptyList(); }
        @Override public int getMaxUserProperties(String origin) { return 25; }
    }

    /** Installations whose id is always "fid-1". */
    private static final class FixedInstallations implements FirebaseInstallationsApi {
        /**
         * The id task is already complete, so the impression event can name "fid-1" as soon as the
         * looper is idled.
         */
        @Override public Task<String> getId() { return Tasks.forResult("fid-1"); }
        @Override public Task<InstallationTokenResult> getToken(boolean forceRefresh) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> delete() { return Tasks.forResult(null); }
        @Override public FidListenerHandle registerFidListener(FidListener listener) { return null; }
    }
}
