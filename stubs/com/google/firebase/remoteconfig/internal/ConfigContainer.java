package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONObject;

/** Stand-in for remote config's config container: the config values and when they were fetched. */
public final class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
