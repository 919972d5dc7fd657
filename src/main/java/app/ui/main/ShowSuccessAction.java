/*
 * Callback that ExitDialogListener passes to updateProfile: it dismisses the dialog first, then
 * shows the lbl_success string as a snackbar on the activity. The Kotlin check rejects a null
 * string result with an exception before the snackbar is attempted.
 */
package app.ui.main;

import android.content.DialogInterface;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSuccessAction extends Lambda implements Function0 {

    public final DialogInterface dialog;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        String msg = this.activity.getString(R.string.lbl_success);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.lbl_success)");
        this.activity.showSnackbar(msg);
        return Unit.INSTANCE;
    }

    public ShowSuccessAction(DialogInterface dialog, MainActivity activity) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
    }

}
