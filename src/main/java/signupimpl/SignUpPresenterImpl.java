/*
 * Relays the repository's stored profile and the results of saves to an attached SignUpView. Both
 * paths check the view for null, so results that arrive before attachView are dropped rather than
 * failing.
 */
package signupimpl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.repository.PostRepository;
import kotlin.Unit;
import profile.ProfileEntity;
import signupcontract.SignUpPresenter;
import signupcontract.SignUpView;

/** The view stays null until attachView. */
public final class SignUpPresenterImpl extends ViewModel implements SignUpPresenter {
    public final PostRepository repository = PostRepository.INSTANCE;
    public SignUpView view;

    @Override
    public void attachView(SignUpView view) {
        this.view = view;
    }

    @Override
    public void loadProfile(LifecycleOwner owner) {
        repository.observeUser().observe(owner, profile -> {
            if (view != null) {
                // Null profiles are passed on as well, unlike loadProfile in SignInPresenterImpl,
                // which skips them.
                view.showProfile(profile);
            }
        });
    }

    @Override
    public void saveProfile(ProfileEntity profileEntity) {
        // The repository stores the profile the backend answers with, after this callback.
        repository.updateProfile(profileEntity, message -> {
            if (view != null) {
                view.onProfileSaved(message);
            }
            // The callback is a Kotlin function returning Unit, so Java must return Unit.INSTANCE
            // explicitly.
            return Unit.INSTANCE;
        });
    }
}
