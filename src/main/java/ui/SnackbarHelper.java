package ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Shows a short snackbar on a view, above the anchor view when one is given. */
public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    /**
     * The last argument says which optional arguments the caller left out (2 with an anchor, 6
     * without); the snackbar is short either way.
     */
    public static void showSnackbar(View view, String message, View anchor, int defaultsMask) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // With no anchor the snackbar keeps its default place at the bottom.
        if (anchor != null) {
            // Anchoring lifts the snackbar above the anchor view, for example above a bottom bar.
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }
}
