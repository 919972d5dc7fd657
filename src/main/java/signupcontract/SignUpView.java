package signupcontract;

import profile.ProfileEntity;

/** The sign up screen, which also edits a stored profile. */
public interface SignUpView {
    /** The stored profile, or null when there is none. */
    void showProfile(ProfileEntity profileEntity);

    /** The backend took the profile; the argument is the message it sent with it. */
    void onProfileSaved(String message);
}
