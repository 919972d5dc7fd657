package app.bookmark.contract;

import adapters.PostItemDelegate;

import base.BaseViewModel;

import bookmark.Bookmark;

import mvp.MvpView;

/** The bookmarks tab's view model: the bookmarked posts, read again on getBookMarks. */
public interface BookmarkViewModel extends BaseViewModel, PostItemDelegate {
    void attachView(MvpView view);

    /**
     * Reads the bookmarks again and pushes the result to the observers set up in onUiReady.
     */
    void getBookMarks();

    Bookmark findBookmark(String postId);

    void showMessage(String message);

    void showError(String message);
}
