/*
 * Shows the home screen's post list and routes the user's choices to the host activity.
 * onCreateView builds the binding by hand from the inflated layout, and onAttach takes the host as
 * a NavDelegate. onViewCreated gets an activity-scoped HomeViewModel, attaches itself as its view,
 * sets up the empty view and the adapter, then starts loading. The view model calls showPosts with
 * each stored list and relays post clicks to onPostSelected and onPostActionSelected, which pass
 * them on to the delegate.
 */
package app.home;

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

import adapters.PostAdapter;

import binding.FragmentHomeBinding;

import contract.HomeView;
import contract.HomeViewModelContract;

import emptyview.ViewEmptyBinding;

import java.util.List;

import bookmark.Bookmark;
import post.Post;

import navigation.NavDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment implements HomeView {
    public HomeViewModelContract viewModel;
    public FragmentHomeBinding binding;
    public PostAdapter postAdapter;
    public EmptyViewPod emptyView;
    public NavDelegate delegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the layout root must be a FrameLayout, as the cast below
        // requires.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // viewId tracks the child looked up last, so the exception below names the first missing
        // one. If rvHomePosts is absent, it stays R.id.rvHomePosts; otherwise it becomes
        // R.id.vpHomeEmpty.
        int viewId = R.id.rvHomePosts;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rvHomePosts);
        if (recyclerView != null) {
            viewId = R.id.vpHomeEmpty;
            View emptyRoot = ViewBindings.findChildViewById(view, R.id.vpHomeEmpty);
            if (emptyRoot != null) {
                ViewEmptyBinding emptyViewBinding = ViewEmptyBinding.bind(emptyRoot);
                FrameLayout root = (FrameLayout) view;
                binding = new FragmentHomeBinding(root, recyclerView, emptyViewBinding);
                return root;
            }
        }
        // Reached only when one of the two required children is missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The provider is keyed on the activity, so fragments in the same activity share one
        // HomeViewModel. Its attached view is whichever fragment called attachView last.
        HomeViewModelContract viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        this.viewModel = viewModel;
        // A null field throws UninitializedPropertyAccessException here instead of failing later
        // with a less specific error.
        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        viewModel.attachView(this);
        FragmentHomeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        EmptyViewPod emptyViewPod = binding.vpHomeEmpty.root;
        this.emptyView = emptyViewPod;
        if (emptyViewPod != null) {
            emptyViewPod.setEmptyState(R.drawable.undraw_post, R.string.lbl_no_posts);
        }
        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // The adapter is created and set before loadData, so showPosts, which requires
        // postAdapter, finds it when the first list arrives.
        PostAdapter postAdapter = this.postAdapter = new PostAdapter(viewModel);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding.rvHomePosts.setAdapter(postAdapter);
        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Passing the view lifecycle owner ties post updates to this fragment's view rather than
        // to the fragment itself.
        viewModel.loadData(getViewLifecycleOwner());
    }

    @Override
    public void showPosts(List<Post> posts) {
        Intrinsics.checkNotNullParameter(posts, "posts");
        // A non-empty list hides the empty view and replaces the adapter's list. An empty list
        // shows it and leaves the adapter contents as they were.
        if (!posts.isEmpty()) {
            EmptyViewPod emptyViewPod = this.emptyView;
            if (emptyViewPod != null) {
                emptyViewPod.hide();
            }
            PostAdapter postAdapter = this.postAdapter;
            if (postAdapter != null) {
                postAdapter.posts = posts;
                postAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedProperty("postAdapter");
                throw null;
            }
        } else {
            EmptyViewPod emptyViewPod = this.emptyView;
            if (emptyViewPod != null) {
                emptyViewPod.show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement NavDelegate; any other host fails here with
        // ClassCastException.
        delegate = (NavDelegate) context;
    }

    @Override
    public void onPostSelected(String id) {
        // Before onAttach the delegate is null, and this throws rather than silently dropping the
        // selection.
        NavDelegate navDelegate = delegate;
        if (navDelegate != null) {
            navDelegate.openPost(id);
        } else {
            Intrinsics.throwUninitializedProperty("navFragAndHomeCommunicateDelegate");
            throw null;
        }
    }

    @Override
    public void onPostActionSelected(String id) {
        HomeViewModelContract viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // The post counts as bookmarked only when the view model finds a bookmark for its id; null
        // means not bookmarked.
        Bookmark bookmark = viewModel.getBookmark(id);
        NavDelegate navDelegate = this.delegate;
        if (navDelegate != null) {
            navDelegate.openPostActions(id, bookmark != null);
        } else {
            Intrinsics.throwUninitializedProperty("navFragAndHomeCommunicateDelegate");
            throw null;
        }
    }
}
