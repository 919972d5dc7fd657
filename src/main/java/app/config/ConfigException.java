/*
 * Base exception for config errors, built from a message alone or from a message with a cause.
 */
package app.config;

public class ConfigException extends com.google.firebase.FirebaseException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Exception cause) {
        super(message, cause);
    }
}
