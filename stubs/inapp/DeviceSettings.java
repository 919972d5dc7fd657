package inapp;

import android.content.SharedPreferences;

/** Stand-in for in-app messaging's settings: boolean flags kept in SharedPreferences. */
public final class DeviceSettings {
    private final SharedPreferences prefs;

    public DeviceSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
