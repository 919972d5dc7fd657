package postdetailimpl;

import android.view.View;

import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;

import post.Post;

/** The bookmark icon of the post detail screen: toggles the shown post's bookmark. */
public final class BookmarkClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;
    public final Post post;

    /**
     * The post is fixed when the listener is created, so showing a different post needs a new
     * listener.
     */
    public BookmarkClickListener(PostDetailActivity activity, Post post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        // Goes through the activity's view model so that the icon is updated there.
        activity.viewModel.toggleBookmark(post);
    }
}
