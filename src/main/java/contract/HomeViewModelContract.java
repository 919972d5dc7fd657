package contract;

import adapters.PostItemDelegate;

import bookmark.Bookmark;

import mvp.MvpViewModel;

/** The home tab's view model: loads the posts and takes the rows' taps. */
public interface HomeViewModelContract extends MvpViewModel, PostItemDelegate {
    /**
     * Reads the bookmark kept for this post id.
     */
    Bookmark getBookmark(String postId);
}
