/*
 * Holds the sign-in screen's views, passed to the constructor by the caller; there is no inflate.
 * rootView is the view to set as content.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

/** The views of activity_sign_in. */
public final class ActivitySignInBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatTextView btnSignIn;
    public final AppCompatTextView btnSignInRegister;
    public final Toolbar tbSignIn;
    /**
     * A TextInputEditText whose getText can return null, so readers check it before reading the
     * key.
     */
    public final TextInputEditText tietSignInSecretKey;

    public ActivitySignInBinding(CoordinatorLayout rootView, AppCompatTextView btnSignIn,
                                 AppCompatTextView btnSignInRegister, Toolbar tbSignIn,
                                 TextInputEditText tietSignInSecretKey) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.btnSignInRegister = btnSignInRegister;
        this.tbSignIn = tbSignIn;
        this.tietSignInSecretKey = tietSignInSecretKey;
    }
}
