package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for remote config's config container: the config values and when they were fetched. It
 * takes the experiments and personalization data that came with them and keeps neither.
 */
public final class ConfigContainer {
    /** The fetch time of containers that were not fetched, such as the in-app defaults. */
    public static final Date DEFAULT_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    /** The values are copied, so values that cannot be JSON throw here. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
