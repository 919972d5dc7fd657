package signupimpl;

import android.view.View;

import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity;

import profile.ProfileEntity;

/** The create button of a new user: saves the form as a new profile, with no secret key yet. */
public final class CreateClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public CreateClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All twelve fields start null, the secret key among them, so nothing of a stored profile
        // is carried over.
        activity.saveProfile(new ProfileEntity(null, null, null, null, null, null, null, null, null, null, null, null));
    }
}
