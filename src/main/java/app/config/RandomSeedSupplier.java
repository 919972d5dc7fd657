package app.config;

/**
 * get() always returns null: no value is supplied.
 */
public final class RandomSeedSupplier implements com.google.firebase.inject.Provider {
    @Override
    public final Object get() {
        return null;
    }
}
