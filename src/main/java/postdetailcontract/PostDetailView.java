package postdetailcontract;

import post.Post;

/** The post detail screen, as its view model drives it. */
public interface PostDetailView {
    void showPost(Post post);

    /**
     * After each load and each toggle, exactly one of these two runs.
     */
    void showBookmarked();

    void showNotBookmarked();
}
