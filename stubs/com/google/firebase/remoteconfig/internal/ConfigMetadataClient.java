package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Stand-in for remote config's metadata: the SharedPreferences its fetch settings are kept in. */
public final class ConfigMetadataClient {
    public final SharedPreferences prefs;

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
