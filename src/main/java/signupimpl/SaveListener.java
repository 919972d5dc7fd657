package signupimpl;

import android.view.View;

import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity;

import profile.ProfileEntity;

/** The save button of a stored profile: saves the form over that profile. */
public final class SaveListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final ProfileEntity profileEntity;

    public SaveListener(SignUpActivity activity, ProfileEntity profileEntity) {
        this.activity = activity;
        // The listener keeps the profile it was built with; a newly stored profile needs a new
        // listener.
        this.profileEntity = profileEntity;
    }

    @Override
    public void onClick(View view) {
        activity.saveProfile(profileEntity);
    }
}
