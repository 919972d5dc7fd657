package configcache;

import app.config.ConfigLoadException;
import app.config.HttpStatusException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for remote config's fetch step, continued from the fetched cache's container: keeps the
 * held values while they are younger than the minimum fetch interval, else downloads new ones into
 * the fetched cache. Fails with HttpStatusException or ConfigLoadException.
 */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        ConfigContainer held = cached.getResult();
        long now = System.currentTimeMillis();
        if (held != null && now - held.fetchTime.getTime() < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(held);
        }
        try {
            return handler.fetchedConfigsCache.put(new ConfigContainer(handler.download(), new Date(now), new JSONArray(), new JSONObject()));
        } catch (HttpStatusException e) {
            return Tasks.forException(e);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new ConfigLoadException("The config could not be fetched.", e));
        }
    }
}
