package contract;

import java.util.List;

import mvp.MvpView;

import post.Post;

/** The home tab: the stored posts and what a row's taps lead to. */
public interface HomeView extends MvpView {
    void showPosts(List<Post> posts);

    /**
     * A tap on a post row; id is the post's id.
     */
    void onPostSelected(String id);

    /**
     * A tap on the row's options button.
     */
    void onPostActionSelected(String id);
}
