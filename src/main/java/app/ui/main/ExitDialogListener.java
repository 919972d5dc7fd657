/*
 * Handles a dialog button click by asking the activity's presenter to update the profile, passing
 * a ShowSuccessAction that dismisses this dialog and shows a success snackbar.
 */
package app.ui.main;

import android.content.DialogInterface;

import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;

import contract.MainPresenterApi;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        MainPresenterApi mainPresenter = this.activity.mainPresenter;
        // An unset presenter throws the uninitialized-property exception; the throw null after it
        // is never reached.
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
            throw null;
        }

        mainPresenter.updateProfile(new ShowSuccessAction(dialog, this.activity));
    }
}
