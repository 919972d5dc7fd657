package app.util;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Callback receiving a config key together with the config container it was read from.
 */
public interface ResultCallback {
    void onResult(String key, ConfigContainer container);
}
