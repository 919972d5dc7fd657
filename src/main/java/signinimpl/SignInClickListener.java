package signinimpl;

import android.view.View;

import com.zalravan.thapyaykhak.screens.activities.signin.SignInActivity;

/** The sign in button: signs in with the secret key typed in. */
public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The typed key is sent with surrounding whitespace trimmed; an empty field is sent as an
        // empty key.
        activity.presenter.signIn(String.valueOf(activity.getBinding().tietSignInSecretKey.getText()).trim());
    }
}
