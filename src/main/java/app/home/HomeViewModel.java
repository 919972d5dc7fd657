/*
 * Presents the home post list. It keeps the attached HomeView, refreshes posts from the API into
 * the local database, and feeds the view from the database's observed list. Click callbacks reach
 * the view only while one is attached, and bookmark lookups go to the shared PostRepository
 * instance.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import contract.HomeView;
import contract.HomeViewModelContract;

import app.functions.EmptyFunctions;

import bookmark.Bookmark;

import mvp.MvpView;

import io.reactivex.internal.operators.single.SingleMap;

import app.repository.PostMapper;
import app.repository.PostRepository;
import app.repository.SaveIfNotEmpty;
import app.repository.ServiceHub;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import wrappers.MapFunction;

public final class HomeViewModel extends ViewModel implements HomeViewModelContract {
    public HomeView view;
    public PostRepository repository = PostRepository.INSTANCE;

    @Override
    public void onPostClicked(String postId) {
        HomeView homeView = view;
        // Clicks that arrive while no view is attached are dropped.
        if (homeView != null) {
            homeView.onPostSelected(postId);
        }
    }

    @Override
    public void attachView(MvpView screen) {
        Intrinsics.checkNotNullParameter(screen, "view");
        // Any MvpView that is not a HomeView fails this cast.
        view = (HomeView)screen;
    }

    @Override
    public void loadData(LifecycleOwner owner) {
        // Fetch the posts in the background, map them and store them.
        Single retrofitSingle = ServiceHub.Services.getApiService().fetchPosts();
        MapFunction mapFunction = new MapFunction(PostMapper.INSTANCE);
        SingleMap mappedSingle = new SingleMap(retrofitSingle, mapFunction);
        // Subscribing on the io scheduler runs the request and the mapping off the calling thread.
        Single scheduled = mappedSingle.subscribeOn(Schedulers.io());

        // Mapped posts go to SaveIfNotEmpty and failures go to the shared error consumer. The
        // network result reaches the screen only through what gets stored.
        ConsumerAdapter saveConsumer = new ConsumerAdapter(SaveIfNotEmpty.INSTANCE);
        EmptyFunctions.ErrorConsumer errorConsumer = EmptyFunctions.errorConsumer;

        scheduled.subscribe(saveConsumer, errorConsumer);

        // The view is updated from the stored posts.
        LiveData postListLiveData = ServiceHub.Services.getDatabase().postDao().observeAll();
        PostsUpdateHandler updateHandler = new PostsUpdateHandler(this);
        ConsumerAdapter updateConsumer = new ConsumerAdapter(updateHandler);
        // Each database emission goes to PostsUpdateHandler, which forwards it to the view while
        // the owner is active.
        postListLiveData.observe(owner, updateConsumer);
    }

    @Override
    public void onPostActionClicked(String postId) {
        HomeView homeView = view;
        if (homeView != null) {
            homeView.onPostActionSelected(postId);
        }
    }

    @Override
    public Bookmark getBookmark(String postId) {
        return repository.getBookmark(postId);
    }
}
