package app.config;

/**
 * Base type for this package's config errors. Both constructors pass straight to the parent.
 */
public class ConfigException extends com.google.firebase.FirebaseException {
    public ConfigException(String s) {
        super(s);
    }

    public ConfigException(String s, Exception e) {
        super(s, e);
    }
}
