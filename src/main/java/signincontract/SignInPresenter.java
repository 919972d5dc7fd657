package signincontract;

import androidx.lifecycle.LifecycleOwner;

/** Signs in with a secret key and reports the stored profile. */
public interface SignInPresenter {
    /**
     * Sets the view that loadProfile reports to; nothing is shown before this.
     */
    void attachView(SignInView view);

    /** Hands each stored profile to the view while the owner is active. */
    void loadProfile(LifecycleOwner owner);

    /** Fetches the profile with this secret key from the backend and stores it when found. */
    void signIn(String secretKey);
}
