package app.ui.main;

import android.content.DialogInterface;

import kotlin.Unit;

import prefs.Prefs;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Indexes 0, 1 and 2 store theme 0, 1 and 2 and set night mode 1, 2 and -1. Any other
        // index changes nothing but still dismisses.
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    Prefs.put(2, "theme");
                    AppCompatDelegate.setDefaultNightMode(-1);
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                Prefs.put(1, "theme");
                AppCompatDelegate.setDefaultNightMode(2);
                Unit unit = Unit.INSTANCE;
            }
        } else {
            Prefs.put(0, "theme");
            AppCompatDelegate.setDefaultNightMode(1);
            Unit unit = Unit.INSTANCE;
        }

        dialog.dismiss();
    }
}
