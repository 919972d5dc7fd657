package app.config;

public final class ConfigSettings {
    public final long minimumFetchInterval;
    public final long fetchTimeout;
    /**
     * Copies the builder's values, so later changes to the builder leave this instance unchanged.
     */
    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
        this.fetchTimeout = builder.fetchTimeout;
    }

    public static final class ConfigSettingsBuilder {
        /**
         * These defaults apply unless the builder fields are changed first.
         */
        public long minimumFetchInterval = 60L;
        public long fetchTimeout = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
