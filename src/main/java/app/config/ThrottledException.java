/*
 * ConfigException with a fixed default message, or one supplied by the caller.
 */
package app.config;

public final class ThrottledException extends ConfigException {
    public ThrottledException() {
        super("Fetch was throttled.");
    }

    public ThrottledException(String message) {
        super(message);
    }
}
