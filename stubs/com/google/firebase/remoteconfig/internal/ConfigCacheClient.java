package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for remote config's cache of one config container (fetched, activated or defaults), in memory. */
public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The task is already complete: its result is the container held now, or null. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
