package app.config;

import java.util.Random;

/** Stand-in for remote config's shared random number generator. */
public final class ConfigRandom {
    public static final Random random = new Random();

    private ConfigRandom() {}
}
