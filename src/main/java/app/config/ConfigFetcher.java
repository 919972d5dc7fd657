/*
 * Holds the Remote Config collaborators (installations, analytics connector, fetch executor, three
 * cache clients, fetch handler, metadata client and realtime handler) as final fields, each set
 * once by the constructor and never reassigned. The static toMapList helper needs no instance: it
 * flattens a JSON array of objects into a list of string maps, one map per array element. The two
 * parts share no state.
 */
package app.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher {
    public final com.google.firebase.installations.FirebaseInstallationsApi installations;
    public final com.google.firebase.analytics.connector.AnalyticsConnector analytics;
    public final Executor executor;
    /**
     * fetchedCache, activatedCache and defaultsCache are three separate constructor arguments,
     * each stored in its own field.
     */
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient fetchedCache;
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient activatedCache;
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient defaultsCache;
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler;
    public final com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata;
    public final com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler realtimeHandler;

    public ConfigFetcher(
            com.google.firebase.installations.FirebaseInstallationsApi installations,
            com.google.firebase.analytics.connector.AnalyticsConnector analytics,
            ExecutorService firebaseRemoteConfigFetchExecutor,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient fetchedCache,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient activatedCache,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient defaultsCache,
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler,
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata,
            com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler realtimeHandler) {

        this.installations = installations;
        this.analytics = analytics;
        // The ExecutorService argument is kept under the narrower Executor type.
        this.executor = firebaseRemoteConfigFetchExecutor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.metadata = metadata;
        this.realtimeHandler = realtimeHandler;
    }

    /**
     * A JSON array of objects becomes a list of maps in the same index order. For example,
     * [{"a":"1"},{"b":"2","c":"3"}] gives two maps, {a=1} and {b=2, c=3}. An empty array gives an
     * empty list. An element that is not a JSONObject makes getJSONObject throw JSONException, and
     * the partly built list is lost.
     */
    public static ArrayList<Map<String, String>> toMapList(JSONArray jsonArray) throws JSONException {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // A fresh map for each element keeps keys from different objects apart.
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Keys are copied into a HashMap, so their JSON order is not kept.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.getString(key));
            }
            // The map's position in the result matches the element's index in the array.
            list.add(map);
        }
        return list;
    }
}
