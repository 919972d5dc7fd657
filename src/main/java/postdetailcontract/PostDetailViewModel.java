package postdetailcontract;

import androidx.lifecycle.LifecycleOwner;

import post.Post;

/** Loads the post shown on the detail screen and keeps its bookmark. */
public interface PostDetailViewModel {
    /**
     * Until this is called, loads and toggles change nothing on screen.
     */
    void attachView(PostDetailView view);

    /** Shows the stored post with this id while the owner is active. */
    void loadPost(LifecycleOwner owner, String postId);

    /** Takes the post on screen and shows whether it is bookmarked. */
    void setPost(Post post);

    /** Bookmarks the post, or removes its bookmark when it has one. */
    void toggleBookmark(Post post);
}
