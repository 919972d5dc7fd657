/*
 * Contract a bookmark view model drives: it shows the bookmarked posts, forwards row taps by post
 * id and shows messages or errors.
 */
package app.bookmark.contract;

import java.util.List;

import mvp.MvpView;

import post.Post;

/** The bookmarks tab. */
public interface BookmarkView extends MvpView {
    void displayBookmarks(List<Post> posts);

    void onTapPost(String postId);

    void onTapPostOptions(String postId);

    void showMessage(String message);

    void showError(String message);
}
