/*
 * One callback object whose single target is cast to a different type by each interface method.
 * handle expects an AnalyticsDeferredProxy, run a DisplayCallbacks, onChanged a Function1 and then
 * a TaskCompletionSource. Calling a method whose type does not match the target throws
 * ClassCastException. handle links the Analytics connector to breadcrumb and event sinks. run logs
 * an in-app message impression and notifies listeners. onChanged forwards values, and then copies
 * a task's outcome into a task source.
 */
package app.categories;

import android.util.Log;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Action;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import analyticsbridge.AnalyticsDeferredProxy;
import analyticsbridge.AnalyticsListener;

import breadcrumbs.BreadcrumbReceiver;

import crashlog.CrashLogger;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import dispatch.CallbackRunnable;

import eventlog.OriginEventLogger;

import eventlogging.BlockingEventLogger;

import kotlin.jvm.functions.Function1;

import handlers.BreadcrumbHandler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.IdListener;

import messages.BannerMessage;
import messages.CardMessage;
import messages.ImageOnlyMessage;
import messages.InAppMessage;
import messages.MessageAction;
import messages.ModalMessage;

import messaging.DisplayCallbacks;
import messaging.ListenerManager;
import messaging.MetricsClient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shared callback: hooks Analytics up to Crashlytics, logs in-app message impressions,
 * forwards LiveData changes to a function and completes a task source from a task.
 */
public final class CrashlyticsAnalyticsHook implements Observer, Continuation, Deferred.DeferredHandler, Action {
    /**
     * Its required type depends on which interface method is called.
     */
    private final Object target;

    public CrashlyticsAnalyticsHook(Object target) {
        this.target = target;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;

        CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();

        // Register an Analytics connector listener to receive Analytics events.
        OriginEventLogger eventLogger = new OriginEventLogger(analyticsConnector);
        AnalyticsListener listener = new AnalyticsListener();

        // Tries the "clx" origin first; if that returns null, it retries with "crash" and warns
        // when only that older origin works.
        AnalyticsConnector.AnalyticsConnectorHandle callbackHandle = analyticsConnector.registerAnalyticsConnectorListener("clx", listener);

        if (callbackHandle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics","Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }

            callbackHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);

            if (callbackHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        // The breadcrumb and event sinks are set up only when one of the two registrations
        // returned a handle.
        if (callbackHandle != null) {
            logger.debug("Registered Firebase Analytics listener.");

            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS);

            // Locks the proxy while it drains pendingHandlers and swaps its sinks, so code that
            // synchronizes on the same proxy sees either the old sinks or the new ones.
            synchronized (proxy) {
                // Handlers queued before the connector was ready are moved into the new receiver.
                for (BreadcrumbHandler handler : proxy.pendingHandlers) {
                    breadcrumbReceiver.register(handler);
                }

                // The listener and the proxy share the same receiver and logger, so events from
                // Analytics and calls made through the proxy reach the same objects.
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.eventReceiver = blockingLogger;

                proxy.breadcrumbSource = breadcrumbReceiver;
                proxy.eventLogger = blockingLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void run() {
        DisplayCallbacks displayCallbacks = (DisplayCallbacks) target;

        InAppMessage message = displayCallbacks.message;
        MetricsClient metricsClient = displayCallbacks.metricsClient;

        // Test messages skip the ID lookup and the impression log, but the listener loop below
        // still runs for them.
        if (!message.campaignMetadata.isTestMessage) {
            // The installation ID arrives asynchronously; IdListener receives it with the client
            // and the message.
            metricsClient.installations.getId().addOnSuccessListener(new IdListener(metricsClient, message));

            boolean urlCheck = false;

            // The last logEvent argument is true when the message has no usable action URL. For
            // example, a banner whose action URL is non-empty sets urlCheck to true and logs
            // false.
            switch (message.messageType) {
                case BANNER:
                    MessageAction action = ((BannerMessage) message).action;

                    if (action != null) {
                        String url = action.actionUrl;

                        if (url != null && !url.isEmpty()) {
                            urlCheck = true;
                        }
                    }

                    metricsClient.logEvent(message, "fiam_impression", !urlCheck);
                    break;
                case IMAGE_ONLY:
                    action = ((ImageOnlyMessage) message).action;

                    if (action != null) {
                        String url = action.actionUrl;

                        if (url != null && !url.isEmpty()) {
                            urlCheck = true;
                        }
                    }

                    metricsClient.logEvent(message, "fiam_impression", !urlCheck);
                    break;
                case MODAL:
                    action = ((ModalMessage) message).action;

                    if (action != null) {
                        String url = action.actionUrl;

                        if (url != null && !url.isEmpty()) {
                            urlCheck = true;
                        }
                    }

                    metricsClient.logEvent(message, "fiam_impression", !urlCheck);
                    break;
                case CARD:
                    CardMessage card = (CardMessage) message;

                    action = card.primaryAction;

                    // If neither action of the card has a non-empty URL, the impression
                    // counts as a conversion.
                    urlCheck = true;

                    boolean primaryUrlMissing = true;

                    if (action != null) {
                        String url = action.actionUrl;

                        if (url != null && !url.isEmpty()) {
                            primaryUrlMissing = false;
                        }
                    }

                    action = card.secondaryAction;

                    boolean secondaryUrlMissing = true;

                    if (action != null) {
                        String url = action.actionUrl;

                        if (url != null && !url.isEmpty()) {
                            secondaryUrlMissing = false;
                        }
                    }

                    if (!primaryUrlMissing || !secondaryUrlMissing) {
                        urlCheck = false;
                    }

                    metricsClient.logEvent(message, "fiam_impression", urlCheck);
                    break;
                default:

                    // For any other type, urlCheck is still false, so the impression is logged as
                    // not a conversion.
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    metricsClient.logEvent(message, "fiam_impression", urlCheck);
            }
        }

        // Each registered callback is posted to the shared executor with the message, whether or
        // not it was a test message.
        for (ListenerManager.CallbackEntry callback
                : metricsClient.listenerManager.callbacks.values()) {
            ListenerManager.CALLBACK_EXECUTOR.execute(new CallbackRunnable(callback, message));
        }
    }

    @Override
    public void onChanged(Object value) {
        // Passes each LiveData value straight to the function; its return value is ignored.
        Function1 function = (Function1) target;

        function.invoke(value);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskSource = (TaskCompletionSource) target;

        // trySetResult and trySetException return false without throwing when the source is
        // already complete.
        if (task.isSuccessful()) {
            // If the task completed successfully, pass its result on
            taskSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();

            // A canceled task is not successful and has no exception, so this throws
            // NullPointerException.
            Objects.requireNonNull(exception);
            taskSource.trySetException(exception);
        }

        // The continuation's own result is always null; callers read the outcome from the task
        // source.
        return null;
    }
}
