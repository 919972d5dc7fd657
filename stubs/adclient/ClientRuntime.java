package adclient;

import ads.render.FlagKey;

/** Ads SDK stand-in: the SDK's runtime, whose flag store reads each flag's default. */
public final class ClientRuntime {
    public static final ClientRuntime instance = new ClientRuntime();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(FlagKey key) {
            return key.value();
        }
    }
}
