package postdetailimpl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.repository.PostRepository;
import app.repository.ServiceHub;
import bookmark.Bookmark;
import post.Post;
import postdetailcontract.PostDetailView;
import postdetailcontract.PostDetailViewModel;

/** The view stays null until attachView; the post is read from and bookmarked in the database. */
public final class PostDetailViewModelImpl extends ViewModel implements PostDetailViewModel {
    /**
     * The shared repository instance for bookmark and post reads.
     */
    public final PostRepository repository = PostRepository.INSTANCE;
    public PostDetailView view;
    public Post post;

    @Override
    public void attachView(PostDetailView view) {
        this.view = view;
    }

    @Override
    public void loadPost(LifecycleOwner owner, String postId) {
        // Every change to the stored row reruns this block while owner is active, so the screen
        // follows the latest copy.
        ServiceHub.Services.getDatabase().postDao().observeById(postId).observe(owner, value -> {
            // A missing post leaves the screen empty.
            if (value != null && view != null) {
                setPost((Post) value);
                view.showPost((Post) value);
            }
        });
    }

    @Override
    public void setPost(Post post) {
        this.post = post;
        // The bookmark state is read anew each time a post is set.
        showBookmark(repository.getBookmark(post.id) != null);
    }

    @Override
    public void toggleBookmark(Post post) {
        // Decided from the stored bookmark, not from the icon on screen.
        boolean bookmarked = repository.getBookmark(post.id) != null;
        if (bookmarked) {
            repository.deleteBookmark(post.id);
        } else {
            // A bookmark needs the post's row: a post that came whole in a notification has none yet.
            if (repository.getItemById(post.id) == null) {
                ServiceHub.Services.getDatabase().postDao().insert(post);
            }
            // Saved only after the post row exists, as the comment above requires.
            repository.saveBookmark(new Bookmark(post.id, 0));
        }
        // The icon is flipped to the new state without reading it back.
        showBookmark(!bookmarked);
    }

    private void showBookmark(boolean bookmarked) {
        // With no view attached, a bookmark change is still stored; only the display is skipped.
        if (view == null) {
            return;
        }
        if (bookmarked) {
            view.showBookmarked();
        } else {
            view.showNotBookmarked();
        }
    }
}
