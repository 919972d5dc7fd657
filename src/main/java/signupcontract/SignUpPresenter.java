package signupcontract;

import androidx.lifecycle.LifecycleOwner;

import profile.ProfileEntity;

/** Loads the stored profile and saves a profile through the backend. */
public interface SignUpPresenter {
    /**
     * Sets the view that profile and save callbacks report to; none reach it before this.
     */
    void attachView(SignUpView view);

    /** Hands the stored profile (or null) to the view while the owner is active. */
    void loadProfile(LifecycleOwner owner);

    /** Sends the profile to the backend, which stores the answer and tells the view. */
    void saveProfile(ProfileEntity profileEntity);
}
