/*
 * Presents the main screen by seeding a remote config default for app_version, fetching remote
 * config, and reporting a version or a message to the attached view. It also reads and writes the
 * stored profile and bookmarks. onCreate stores the defaults, then starts a fetch whose success
 * handler receives a version lookup, and that lookup prefers the activated value, then the
 * default, then 0. updateProfile builds a refreshed copy of the stored profile and sends it
 * through the repository with a ForwardEventAction wrapping the caller's callback. Results reach
 * the view only after attachView has set it.
 */
package app.ui.main;

import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import bookmark.Bookmark;

import callbacks.ListenerNotifier;

import com.seldenix.shared.persistance.LattSaungDb;

import configcache.ConfigValueReader;
import configcache.FetchContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import contract.MainPresenterApi;
import contract.MainView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ResultCallback;

import mvp.MvpView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import post.Post;

import prefs.Prefs;

import profile.ProfileEntity;

import app.config.ConfigFetcher;

import remote.FailureListener;
import remote.FetchSuccessAction;
import remote.RemoteConfigHelper;
import remote.SuccessListener;

import app.repository.PostRepository;
import app.repository.ServiceHub;

import store.ResultMapper;

import com.google.android.gms.tasks.Task;

import kotlin.collections.MapsKt;

public final class MainPresenter extends ViewModel implements MainPresenterApi {

    public final PostRepository repository = PostRepository.INSTANCE;
    public final RemoteConfigHelper remoteConfig = RemoteConfigHelper.INSTANCE;
    /**
     * Set by attachView; while null, both actions built in onCreate return without doing anything.
     */
    public MainView view;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        RemoteConfigHelper remoteConfig = this.remoteConfig;

        // Default value of "app_version" until a fetched value is available
        Long defaultAppVersion = 0L;
        HashMap defaultValues = new HashMap(MapsKt.mapCapacity(1));
        for (int i = 0; i < 1; i++) {
            Pair pair = new Pair("app_version", defaultAppVersion);
            defaultValues.put(pair.getFirst(), pair.getSecond());
        }
        ConfigFetcher fetcher = remoteConfig.fetcher;

        HashMap defaultStrings = new HashMap();
        // Every default becomes a string; byte arrays are decoded with the platform charset and
        // other values use toString, so 0L is stored as "0".
        for (Map.Entry entry : (Set<Map.Entry>) defaultValues.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaultStrings.put(entry.getKey(), new String((byte[]) value));
            } else {
                defaultStrings.put(entry.getKey(), value.toString());
            }
        }

        applyDefaults:
        {
            ConfigContainer defaults;
            try {
                // If the map cannot become JSON, the error is logged and no defaults are stored,
                // leaving the lookup to fall through to 0.
                defaults = new ConfigContainer(new JSONObject(defaultStrings), ConfigContainer.DEFAULT_TIME, new JSONArray(),
                    new JSONObject());
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                break applyDefaults;
            }

            // The write is asynchronous, and the returned task is neither kept nor awaited.
            fetcher.defaultsCache.put(defaults).onSuccessTask(new ResultMapper());
        }
        final class ApplyVersionAction extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                MainPresenter mainPresenter = MainPresenter.this;
                MainView view = mainPresenter.view;
                if (view != null) {
                    ConfigValueReader valueReader = mainPresenter.remoteConfig.valueReader;
                    ConfigContainer activated = ConfigValueReader.getContainer(valueReader.activatedCache);
                    Long defaultVersion = null;
                    Long activatedVersion;
                    if (activated != null) {
                        try {
                            // A missing or non-numeric app_version makes getLong throw
                            // JSONException, which is treated as no activated value.
                            activatedVersion = activated.configs.getLong("app_version");
                        } catch (JSONException e) {
                            activatedVersion = null;
                        }
                    } else {
                        activatedVersion = null;
                    }
                    long version;
                    if (activatedVersion != null) {
                        // The activated container is fetched again to notify listeners; each
                        // registered listener is queued on the reader's executor with the key and
                        // container.
                        ConfigContainer container = ConfigValueReader.getContainer(valueReader.activatedCache);
                        if (container != null) {
                            // Iterating under the listeners lock keeps the set from changing
                            // mid-loop.
                            synchronized (valueReader.listeners) {
                                for (ResultCallback listener : valueReader.listeners) {
                                    valueReader.executor.execute(new ListenerNotifier(listener, "app_version", container));
                                }
                            }
                        }
                        version = activatedVersion.longValue();
                    } else {
                        ConfigContainer defaults = ConfigValueReader.getContainer(valueReader.defaultsCache);
                        if (defaults != null) {
                            try {
                                defaultVersion = defaults.configs.getLong("app_version");
                            } catch (JSONException e) {}
                        }
                        if (defaultVersion != null) {
                            version = defaultVersion.longValue();
                        } else {
                            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Long", "app_version"));
                            // Example: with neither an activated nor a default value, a warning is
                            // logged and the view is asked to check version 0.
                            version = 0;
                        }
                    }
                    view.checkForUpdate(version);
                }
                return Unit.INSTANCE;
            }

            ApplyVersionAction() {
                super(0);
            }

        };
        final class ShowMessageAction extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object it) {
                // The cast and null check run before the view check, so a null message throws even
                // when no view is attached.
                String message = (String) it;
                Intrinsics.checkNotNullParameter(message, "it");
                MainView view = MainPresenter.this.view;
                if (view != null) {
                    view.showSnackbar(message);
                }
                return Unit.INSTANCE;
            }

            ShowMessageAction() {
                super(1);
            }

        };
        ApplyVersionAction applyAction = new ApplyVersionAction();
        ShowMessageAction showMessage = new ShowMessageAction();

        /**
         * Fetches the remote config data and reports the app version or a failure message
         */
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = fetcher.fetchHandler;
        // The stored minimum interval, or the library default when none is stored, is handed to
        // FetchContinuation with the handler.
        long minimumFetchInterval = fetchHandler.frcMetadata.prefs.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

        // Fetching starts once the fetched cache's task completes and continues on the fetch handler's executor.
        Task fetch = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(new ResultMapper());
        FetchSuccessAction onSuccess = new FetchSuccessAction(remoteConfig, applyAction, showMessage);

        // Success goes to FetchSuccessAction, which holds both actions; failure is routed only to
        // ShowMessageAction.
        fetch.addOnSuccessListener(new SuccessListener(onSuccess)).addOnFailureListener(
            new FailureListener(showMessage));
    }

    @Override
    public final void updateProfile(ShowSuccessAction callback) {
        LattSaungDb database = ServiceHub.database;
        // ServiceHub.database must be set first; otherwise an uninitialized-property exception
        // naming appDb is thrown.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appDb");
            throw null;
        }

        ProfileEntity profile = database.profileDao().getProfile();
        // With no stored profile nothing is sent, and the callback never runs, so the dialog is
        // not dismissed.
        if (profile != null) {
            /**
             * Copies the stored profile with the current device, time and points
             */
            String secretKey = profile.secretKey;
            if (secretKey == null) {
                // A null secret key is sent as an empty string.
                secretKey = "";
            }
            String email = profile.email;
            String name = profile.name;
            String rank = profile.rank;
            String deviceName = Build.DEVICE;
            int points = ((Number) Prefs.get(0, "points")).intValue();
            // The copy keeps certificate count, email, name, rank and secret key. It takes the
            // device name, the current epoch milliseconds as a string and the points value, and
            // passes null for the remaining fields.
            ProfileEntity user = new ProfileEntity(profile.certificateCount, deviceName, email, String.valueOf(System.currentTimeMillis()), name, Integer.valueOf(points), rank, null, null, null, secretKey, null);
            ForwardEventAction forwardEvent = new ForwardEventAction(callback);

            this.repository.updateProfile(user, forwardEvent);
        }
    }

    @Override
    public final void deletePost(String id) {
        this.repository.deleteBookmark(id);
    }

    @Override
    public final void savePost(String id) {
        // New bookmarks are created with 0 as their second value.
        this.repository.saveBookmark(new Bookmark(id, 0));
    }

    @Override
    public final ProfileEntity getProfile() {
        LattSaungDb database = ServiceHub.database;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appDb");
            throw null;
        }
        return database.profileDao().getProfile();
    }
    
    @Override
    public final Post getPost(String id) {
        return this.repository.getItemById(id);
    }

    @Override
    public final void attachView(MvpView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast means any view that is not a MainView throws ClassCastException.
        this.view = (MainView) view;
    }
}
