package contract;

import androidx.lifecycle.LifecycleOwner;

import app.ui.main.ShowSuccessAction;

import mvp.MvpView;

import post.Post;

import profile.ProfileEntity;

/** The main screen's presenter: the update check, bookmarks from the see-more sheet and the points save. */
public interface MainPresenterApi {
    /**
     * Starts observing, with owner bounding how long the observing lasts.
     */
    void onCreate(LifecycleOwner owner);

    /**
     * The points save; callback is the action it runs on success.
     */
    void updateProfile(ShowSuccessAction callback);

    /**
     * Bookmark removal and addition from the see-more sheet, by post id.
     */
    void deletePost(String id);

    void savePost(String id);

    ProfileEntity getProfile();

    Post getPost(String id);

    void attachView(MvpView view);
}
