package signinimpl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.repository.PostRepository;
import app.repository.ServiceHub;
import app.repository.SuccessResponseHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import signincontract.SignInPresenter;
import signincontract.SignInView;

/** The view stays null until attachView. */
public final class SignInPresenterImpl extends ViewModel implements SignInPresenter {
    public final PostRepository repository = PostRepository.INSTANCE;
    public SignInView view;

    @Override
    public void attachView(SignInView view) {
        this.view = view;
    }

    @Override
    public void loadProfile(LifecycleOwner owner) {
        // Tied to the owner's lifecycle: updates arrive only while it is active, and the observer
        // is dropped when it is destroyed.
        repository.observeUser().observe(owner, profile -> {
            // No stored profile yet: the screen stays open.
            if (profile != null && view != null) {
                view.showProfile(profile);
            }
        });
    }

    @Override
    public void signIn(String secretKey) {
        // A found profile is stored on the main thread, which loadProfile then reports; an unknown
        // key or a failed request stores nothing.
        ServiceHub.Services.getApiService().getProfile(secretKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessResponseHandler.INSTANCE::invoke, error -> { });
    }
}
