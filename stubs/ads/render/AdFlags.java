package ads.render;

import android.content.Context;

/** Ads SDK stand-in: the SDK's flags; they are read from their defaults, so there is nothing to load. */
public final class AdFlags {
    public static final FlagKey BACKGROUND_INIT = new FlagKey(false);

    public static void initialize(Context context) {
    }
}
