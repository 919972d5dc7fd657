package update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalravan.thapyaykhak.R;

import contract.MainView;

/** Tells of a newer version; its buttons open the app's Play Store or ApkPure page through the main screen. */
public final class AppUpdateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement MainView; any other host throws ClassCastException
        // here.
        MainView mainView = (MainView) requireActivity();
        // Each button dismisses the dialog after running its action.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbl_update_title)
                .setMessage(R.string.lbl_update_message)
                .setPositiveButton(R.string.lbl_play_store, (dialog, which) -> mainView.openPlayStore())
                .setNegativeButton(R.string.lbl_apkpure, (dialog, which) -> mainView.openApkPure())
                .create();
    }
}
