package app.ui.main;

import android.content.DialogInterface;

import prefs.Prefs;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Indexes 0, 1 and 2 store theme 0, 1 and 2 and set night mode off, on and follow system. Any other
        // index changes nothing but still dismisses.
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    Prefs.put(2, "theme");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            } else {
                Prefs.put(1, "theme");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            Prefs.put(0, "theme");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        dialog.dismiss();
    }
}
