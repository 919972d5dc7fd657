package signincontract;

import profile.ProfileEntity;

/** The sign in screen: told when a profile is stored. */
public interface SignInView {
    /**
     * Called with each stored profile that is not null while the screen is active.
     */
    void showProfile(ProfileEntity profileEntity);
}
