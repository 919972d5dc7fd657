/*
 * Immutable pair of fetch timeout and minimum fetch interval, both in seconds, copied from a
 * mutable builder.
 */
package app.config;

public final class ConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;
    /**
     * Both values are copied once, so later changes to the builder do not affect this instance.
     */
    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class ConfigSettingsBuilder {
        /**
         * Defaults: a 60-second timeout, and the interval constant from ConfigFetchHandler.
         */
        public long fetchTimeoutInSeconds = 60L;
        public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
