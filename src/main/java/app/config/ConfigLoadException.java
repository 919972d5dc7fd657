/*
 * Final ConfigException subtype with the same message-only and message-with-cause constructors.
 */
package app.config;

public final class ConfigLoadException extends ConfigException {
    public ConfigLoadException(String message) {
        super(message);
    }

    public ConfigLoadException(String message, Exception cause) {
        super(message, cause);
    }
}
