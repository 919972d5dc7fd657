/*
 * Implements several unrelated callback interfaces in one class, choosing the behaviour from kind
 * and casting target to the type that behaviour needs. test matches campaigns against a trigger
 * name, and then copies a task's outcome into a completion source. accept clears a campaign cache,
 * persists a fetch response and refreshes the cache, or updates the fresh-install and test-device
 * flags. execute loads stored events or reschedules every stored transport context, and handle
 * passes a provider to a deferred's current handler. The kind and target must be paired correctly,
 * since a mismatched target fails with ClassCastException.
 */
package app.ui.main;

import inapp.Logging;

import callbacks.CacheUpdate;
import callbacks.CompletionLogger;
import callbacks.ErrorFilter;

import campaign.Campaign;

import io.reactivex.Completable;

import components.DeferredProvider;

import deferred.NoOpHandler;

import functional.Supplier;

import inapp.CampaignCache;
import inapp.InAppMessageStreamManager;
import inapp.CampaignStorage;
import inapp.StorageWriteTask;
import inapp.TestDeviceHelper;

import java.util.Iterator;
import java.util.Objects;

import logging.FailureLogger;

import responses.FetchResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import scheduling.Scheduler;

import store.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.runtime.TransportContext;

import triggers.Trigger;

import upload.Rescheduler;

public final class EventDispatcher implements Scheduler.Job, SynchronizationGuard.CriticalSection, Supplier, DeferredHandler, Continuation, Predicate, Consumer {

    // Selects which of the callbacks below this instance performs
    public final int kind;
    /**
     * Its type depends on the callback: a trigger string, CampaignCache,
     * InAppMessageStreamManager, TestDeviceHelper, EventStore, Rescheduler, TaskCompletionSource
     * or DeferredProvider.
     */
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Checks if the campaign contains the trigger by comparing either the trigger type or the event name
     */
    @Override
    public boolean test(Object value) {
        String trigger = (String) this.target;
        Campaign campaign = (Campaign) value;
        // A foreground trigger matches any test campaign without its trigger list being examined.
        boolean isForeground = trigger.equals("ON_FOREGROUND");
        if (!isForeground || !campaign.isTestCampaign()) {
            for (Trigger condition : campaign.getTriggers()) {
                // A trigger matches when the requested name equals its type's string form or its
                // event name; a campaign with no triggers never matches here.
                if (!condition.getType().toString().equals(trigger) && !condition.getEvent().getName().equals(trigger)) {
                    continue;
                }
                Logging.logd(String.format("The event %s is contained in the list of triggers", trigger));
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    CampaignCache cache = (CampaignCache) this.target;
                    // Kind 0 ignores the incoming value and only drops the cached response.
                    cache.cachedResponse = null;
                    return;
                }
            case 1:
                {
                    InAppMessageStreamManager streamManager = (InAppMessageStreamManager) this.target;
                    FetchResponse response = (FetchResponse) value;
                    CampaignCache cache = streamManager.cache;
                    CampaignStorage storage = cache.storage;
                    // Dereferences storage, so a null storage fails here rather than later inside
                    // the Completable.
                    storage.getClass();
                    // Store the response and update the cache; failures are logged and ignored
                    // The wrappers are built inside out, so the write runs first, then the cache
                    // update, then the completion log. Subscribing with no callbacks means the
                    // caller never hears the outcome.
                    Completable.fromCallable(new StorageWriteTask(storage, response))
                            .doOnComplete(new CacheUpdate(cache, response))
                            .doOnComplete(new CompletionLogger())
                            .doOnError(new FailureLogger())
                            .onErrorComplete(new ErrorFilter())
                            .subscribe();
                    return;
                }
            default:
                {
                    TestDeviceHelper helper = (TestDeviceHelper) this.target;
                    FetchResponse response = (FetchResponse) value;
                    /**
                     * After enough fetches the device is no longer considered a fresh install.
                     */
                    if (helper.isTestDevice) {
                        // Once flagged as a test device, neither the fetch count nor either flag
                        // changes again.
                        return;
                    }

                    if (helper.isFreshInstall) {
                        helper.fetchCount++;

                        // Example: with fetchCount at 4, this fetch makes it 5, so fresh_install
                        // is cleared in memory and in settings.
                        if (helper.fetchCount >= 5) {
                            helper.isFreshInstall = false;
                            helper.settings.setBoolean("fresh_install", false);
                        }
                    }

                    /**
                     * Marks the device as a testing device
                     */
                    Iterator<Campaign> campaigns = response.getMessages().iterator();
                    // The first test campaign in the response marks the device and ends the scan;
                    // a response without one changes nothing.
                    while (campaigns.hasNext()) {
                        if (campaigns.next().isTestCampaign()) {
                            helper.isTestDevice = true;
                            helper.settings.setBoolean("test_device", true);
                            Logging.logi("Setting this device as a test device");
                            return;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).loadAll();
            default:
                {
                    Rescheduler rescheduler = (Rescheduler) this.target;
                    // Each stored transport context is handed back to the scheduler with 1 as the
                    // second argument; this job returns null.
                    for (TransportContext context : rescheduler.eventStore.loadContexts()) {
                        rescheduler.scheduler.schedule(context, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // Returning null leaves the continuation's own task without a value; only the completion
        // source carries the result.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with no exception throws NullPointerException here instead of
            // completing the source.
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public void handle(Provider provider) {
        DeferredProvider deferred = (DeferredProvider) this.target;

        // Holding the deferred's monitor keeps the handler check, the pending add and the hand-off
        // together.
        synchronized (deferred) {
            // While the no-op handler is installed the provider is also kept in pendingProviders;
            // it is passed to the current handler in either case.
            if (deferred.handler instanceof NoOpHandler) {
                deferred.pendingProviders.add(provider);
            }
            deferred.handler.handle(provider);
        }
    }
}
