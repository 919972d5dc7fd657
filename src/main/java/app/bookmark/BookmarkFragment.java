/*
 * Shows bookmarked posts in a RecyclerView, with an empty-state pod in their place when the list
 * is empty. onCreateView inflates the layout and builds the binding by hand. onViewCreated then
 * gets the activity-scoped view model, attaches this fragment as its view, installs a PostAdapter
 * and tells the view model the UI is ready. Post lists arrive through displayBookmarks and are
 * shown in reversed order. Taps are routed to the host activity, which onAttach casts to
 * NavDelegate, so every host must implement that interface.
 */
package app.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.viewpods.EmptyViewPod;

import binding.FragmentBookmarkBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bookmark.contract.BookmarkView;
import app.bookmark.contract.BookmarkViewModel;
import emptyview.ViewEmptyBinding;
import adapters.PostAdapter;
import kotlin.collections.CollectionsKt;
import bookmark.Bookmark;
import post.Post;
import navigation.NavDelegate;
import ui.SnackbarHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkFragment extends Fragment implements BookmarkView {
    /**
     * Set in onCreateView and read by every later method, so onViewCreated and the snackbar
     * methods rely on the view having been created first.
     */
    public FragmentBookmarkBinding binding;
    public EmptyViewPod emptyViewPod;
    public BookmarkViewModel viewModel;
    public NavDelegate navFragAndHomeCommunicateDelegate;
    /**
     * Created in onViewCreated; displayBookmarks throws if it is called with a non-empty list
     * before that.
     */
    public PostAdapter postAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and without attaching; the fragment framework adds
        // the returned root to the container itself.
        View view = inflater.inflate(R.layout.fragment_book_mark, null, false);
        // missingId is updated before each lookup, so the exception below names the view that was
        // absent.
        int missingId = R.id.rvBookMarks;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            missingId = R.id.vpBookMarkEmpty;
            View emptyView = ViewBindings.findChildViewById(view, missingId);
            if (emptyView != null) {
                ViewEmptyBinding emptyViewBinding = ViewEmptyBinding.bind(emptyView);
                // The layout root is cast to FrameLayout, so changing the root element of
                // fragment_book_mark would fail here with a ClassCastException.
                this.binding = new FragmentBookmarkBinding((FrameLayout) view, recyclerView, emptyViewBinding);
                return this.binding.root;
            }
        }
        // Reached when either required child is missing; missingId still holds the ID of the view that
        // failed the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to the object returned by requireActivity(), so the view model can outlive this view and be
        // shared with that owner.
        BookmarkViewModel bookmarkViewModel = new ViewModelProvider(requireActivity()).get(BookmarkViewModelImpl.class);
        this.viewModel = bookmarkViewModel;
        if (bookmarkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The fragment is attached before onUiReady, so the view model already has this view when
        // it starts delivering data.
        bookmarkViewModel.attachView(this);
        FragmentBookmarkBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same view model instance is handed to PostAdapter.
        EmptyViewPod emptyViewPod = fragmentBinding.vpBookMarkEmpty.root;
        this.emptyViewPod = emptyViewPod;
        // The pod can be null, so the empty state is only configured when a pod is
        // present.
        if (emptyViewPod != null) {
            emptyViewPod.setEmptyState(R.drawable.undraw_save_to_bookmarks, R.string.lbl_no_bookmarks);
        }
        bookmarkViewModel = this.viewModel;
        if (bookmarkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        PostAdapter postAdapter = new PostAdapter(bookmarkViewModel);
        this.postAdapter = postAdapter;
        fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentBinding.rvBookMarks.setAdapter(postAdapter);
        bookmarkViewModel = this.viewModel;
        if (bookmarkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bookmarkViewModel.onUiReady(getViewLifecycleOwner());
    }

    @Override
    public void displayBookmarks(List<Post> posts) {
        if (posts == null) {
            posts = Collections.emptyList();
        }
        // An empty list shows the pod and returns without touching the adapter, so its previous
        // posts stay in place behind the pod.
        if (posts.isEmpty()) {
            EmptyViewPod emptyViewPod = this.emptyViewPod;
            if (emptyViewPod != null) {
                emptyViewPod.show();
                return;
            }
            return;
        }
        EmptyViewPod emptyViewPod = this.emptyViewPod;
        if (emptyViewPod != null) {
            emptyViewPod.hide();
        }
        PostAdapter postAdapter = this.postAdapter;
        if (postAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(posts, "<this>");
        // Newest bookmarks first.
        if (posts.size() <= 1) {
            postAdapter.posts = CollectionsKt.toList(posts);
        } else {
            ArrayList<Post> reversed = new ArrayList<>(posts);
            Collections.reverse(reversed);
            postAdapter.posts = reversed;
        }
        // The whole list is replaced, so the adapter redraws everything rather than individual
        // rows.
        postAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement NavDelegate makes this cast throw ClassCastException when
        // the fragment attaches.
        this.navFragAndHomeCommunicateDelegate = (NavDelegate) context;
    }

    @Override
    public void onTapPost(String postId) {
        NavDelegate navDelegate = this.navFragAndHomeCommunicateDelegate;
        if (navDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navFragAndHomeCommunicateDelegate");
            throw null;
        }
        navDelegate.navigateToPost(postId);
    }

    @Override
    public void onTapPostOptions(String postId) {
        BookmarkViewModel bookmarkViewModel = this.viewModel;
        if (bookmarkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The second argument to showPostOptions is true only when the view model finds a bookmark
        // for this post ID.
        Bookmark bookmark = bookmarkViewModel.findBookmark(postId);
        NavDelegate navDelegate = this.navFragAndHomeCommunicateDelegate;
        if (navDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navFragAndHomeCommunicateDelegate");
            throw null;
        }
        navDelegate.showPostOptions(postId, bookmark != null);
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(this.binding.root, message, null, 6);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showSnackbar(this.binding.root, message, null, 6);
    }
}
