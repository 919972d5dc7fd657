package da;

import android.content.SharedPreferences;

/** Stand-in for remote config's metadata: the SharedPreferences its fetch settings are kept in. */
public final class h_2 {
    public final SharedPreferences prefs;

    public h_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
