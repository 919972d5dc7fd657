package app.config;

import java.util.Random;

/**
 * get() always returns null. It only reads ConfigRandom.random.
 */
public final class RandomSeedSupplier implements com.google.firebase.inject.Provider {
    @Override
    public final Object get() {
        // Only reads the shared Random; no value is supplied.
        Random random = ConfigRandom.random;
        return null;
    }
}
