package configcache;

import app.util.ResultCallback;

import da.d_2;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Stand-in for remote config's value reader: where a value is looked up (the activated values,
 * then the defaults) and who is told when an activated value is read.
 */
public final class ConfigValueReader {
    public final Executor executor;
    public final d_2 activatedCache;
    public final d_2 defaultsCache;
    public final HashSet<ResultCallback> listeners = new HashSet<>();

    public ConfigValueReader(Executor executor, d_2 activatedCache, d_2 defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The container a cache holds now, or null. */
    public static PostEvent getContainer(d_2 cache) {
        return cache.get().getResult();
    }
}
