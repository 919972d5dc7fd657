package configcache;

import app.util.ResultCallback;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Stand-in for remote config's value reader: where a value is looked up (the activated values,
 * then the defaults) and who is told when an activated value is read.
 */
public final class ConfigValueReader {
    public final Executor executor;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final HashSet<ResultCallback> listeners = new HashSet<>();

    public ConfigValueReader(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The container a cache holds now, or null. */
    public static ConfigContainer getContainer(ConfigCacheClient cache) {
        return cache.get().getResult();
    }
}
