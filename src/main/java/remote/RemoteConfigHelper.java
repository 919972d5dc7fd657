package remote;

import app.config.ConfigFetcher;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import configcache.ConfigValueReader;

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
        // One daemon thread runs all fetch, cache and read work in order, and does not keep the
        // process alive.
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        ConfigCacheClient fetchedCache = new ConfigCacheClient();
        // Fetched and activated values live in separate caches, so fetched values are read only
        // after activation copies them over.
        ConfigCacheClient activatedCache = new ConfigCacheClient();
        ConfigCacheClient defaultsCache = new ConfigCacheClient();
        ConfigMetadataClient metadata = new ConfigMetadataClient(Prefs.preferences);
        ConfigFetchHandler fetchHandler = new ConfigFetchHandler(executor, fetchedCache, metadata,
                System.getProperty("backend.url", "https://backend.example/app/") + "config");
        fetcher = new ConfigFetcher(null, null, executor, fetchedCache, activatedCache, defaultsCache,
                fetchHandler, metadata, new ConfigRealtimeHandler());
        // Reads come from the activated values and the defaults, never from the fetched cache.
        valueReader = new ConfigValueReader(executor, activatedCache, defaultsCache);
    }
}
