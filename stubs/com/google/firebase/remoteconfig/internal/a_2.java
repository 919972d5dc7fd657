package com.google.firebase.remoteconfig.internal;

import app.config.ConfigLoadException;
import app.config.HttpStatusException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import da.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for remote config's fetch handler: reads the config values, one JSON object, from a
 * server address (the backend stand-in's) into the fetched cache, unless the values held there
 * are younger than the minimum fetch interval.
 */
public final class a_2 {
    /** Default minimum fetch interval, in seconds (12 hours). */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final Executor executor;
    public final d_2 fetchedCache;
    public final String url;

    public a_2(Executor executor, d_2 fetchedCache, String url) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.url = url;
    }

    /** Gives the fetched container; fails with HttpStatusException or ConfigLoadException. */
    public Task<ConfigContainer> fetch(long minimumFetchIntervalInSeconds) {
        return fetchedCache.get().continueWithTask(executor, cached -> {
            ConfigContainer held = cached.getResult();
            long now = System.currentTimeMillis();
            if (held != null && now - held.fetchTime.getTime() < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
                return Tasks.forResult(held);
            }
            try {
                return fetchedCache.put(new ConfigContainer(download(), new Date(now)));
            } catch (HttpStatusException e) {
                return Tasks.forException(e);
            } catch (IOException | JSONException e) {
                return Tasks.forException(new ConfigLoadException("The config could not be fetched.", e));
            }
        });
    }

    private JSONObject download() throws IOException, JSONException, HttpStatusException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException("The server answered the fetch with status " + status + ".", status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
