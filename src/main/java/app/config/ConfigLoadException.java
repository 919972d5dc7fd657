package app.config;

/**
 * Config error carrying a message and, optionally, the exception that caused it.
 */
public final class ConfigLoadException extends ConfigException {
    public ConfigLoadException(String s) {
        super(s);
    }

    public ConfigLoadException(String s, Exception e) {
        super(s, e);
    }
}
