/*
 * Forwards each observed post list to the HomeView currently attached to the view model, and does
 * nothing when none is attached.
 */
package app.home;

import contract.HomeView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import post.Post;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PostsUpdateHandler extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        List<Post> posts = (List<Post>) value;
        // The view is read on every call, so each list goes to the most recently attached view.
        HomeView homeView = viewModel.view;
        if (homeView != null) {
            Intrinsics.checkNotNullExpressionValue(posts, "it");
            homeView.showPosts(posts);
        }
        return Unit.INSTANCE;
    }

    public PostsUpdateHandler(HomeViewModel homeViewModel) {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
        this.viewModel = homeViewModel;
    }
}
