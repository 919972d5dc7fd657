/*
 * Holds the views of the sign-up layout as final fields that the constructor sets once. Callers
 * reach the create button, the toolbar and the email and name inputs through it.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

/** The views of activity_sign_up. */
public final class ActivitySignUpBinding {
    /**
     * The layout's root, kept apart from the child views below. This class does not implement
     * ViewBinding, so it offers no getRoot.
     */
    public final CoordinatorLayout rootView;
    public final AppCompatTextView btnSignUpCreateAcc;
    public final Toolbar tbSignUp;
    public final TextInputEditText tietSignUpEmail;
    public final TextInputEditText tietSignUpName;

    public ActivitySignUpBinding(CoordinatorLayout rootView, AppCompatTextView btnSignUpCreateAcc, Toolbar tbSignUp,
                                 TextInputEditText tietSignUpEmail, TextInputEditText tietSignUpName) {
        this.rootView = rootView;
        this.btnSignUpCreateAcc = btnSignUpCreateAcc;
        this.tbSignUp = tbSignUp;
        this.tietSignUpEmail = tietSignUpEmail;
        this.tietSignUpName = tietSignUpName;
    }
}
