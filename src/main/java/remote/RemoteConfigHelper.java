package remote;

import app.config.ConfigFetcher;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import configcache.ConfigValueReader;

import da.d_2;
import da.h_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prefs.Prefs;

/**
 * The app's remote config holder: one remote config whose values are fetched from the backend
 * (GET config under the base URL that the system property backend.url gives, as for the app's
 * other backend calls), cached in memory, with its fetch settings in the app's preferences.
 */
public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    public final ConfigFetcher fetcher;
    public final ConfigValueReader valueReader;

    private RemoteConfigHelper() {
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        d_2 fetchedCache = new d_2();
        d_2 activatedCache = new d_2();
        d_2 defaultsCache = new d_2();
        h_2 metadata = new h_2(Prefs.preferences);
        a_2 fetchHandler = new a_2(executor, fetchedCache, metadata,
                System.getProperty("backend.url", "https://backend.example/app/") + "config");
        fetcher = new ConfigFetcher(null, null, executor, fetchedCache, activatedCache, defaultsCache,
                fetchHandler, metadata, new b_2());
        valueReader = new ConfigValueReader(executor, activatedCache, defaultsCache);
    }
}
