package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.o_2;

import contract.HomeView;
import contract.HomeViewModelContract;

import app.functions.EmptyFunctions;

import http.RestClient;

import model.Bookmark;

import mvp.MvpView;

import observers.ConsumerObserver;

import operators.SingleMap;

import app.repository.PostMapper;
import app.repository.PostRepository;
import app.repository.SaveIfNotEmpty;
import app.repository.ServiceHub;

import runtime.KotlinIntrinsics;

import rx.Single;

import schedulers.Schedulers;

import wrappers.MapFunction;
import wrappers.SuccessConsumer;

public final class HomeViewModel extends j0_2 implements HomeViewModelContract {
    /**
     * Null until attachView is called. Clicks that arrive before then are ignored.
     */
    public HomeView view;
    public PostRepository repository = PostRepository.INSTANCE;

    @Override
    public void onPostClicked(String postId) {
        HomeView homeView = view;
        if (homeView != null) {
            homeView.onPostSelected(postId);
        }
    }

    @Override
    public void attachView(MvpView screen) {
        KotlinIntrinsics.checkNotNullParameter(screen, "view");
        view = (HomeView)screen;
    }

    /**
     * Two independent flows run here. The network result is saved to the database, and the view is
     * fed only from the database's post list, never directly from the response.
     */
    @Override
    public void loadData(o_2 owner) {
        RestClient.Builder retrofitBuilder = ServiceHub.retrofitBuilder;

        // Fetch the posts in the background, map them and store them.
        Single retrofitSingle = ServiceHub.Services.getApiService().fetchPosts();
        MapFunction mapFunction = new MapFunction(PostMapper.INSTANCE);
        SingleMap mapFlowable = new SingleMap(retrofitSingle, mapFunction);
        // Fetching and mapping run on the background scheduler, off the calling thread.
        Single scheduled = mapFlowable.subscribeOn(Schedulers.BACKGROUND);

        // Mapped results go to SaveIfNotEmpty, and failures go to the shared error consumer.
        SuccessConsumer bSaveToDB = new SuccessConsumer(SaveIfNotEmpty.INSTANCE);
        EmptyFunctions.ErrorConsumer errorConsumer = EmptyFunctions.errorConsumer;

        scheduled.subscribe(new ConsumerObserver(bSaveToDB, errorConsumer));

        // The view is updated from the stored posts.
        LiveData postListLiveData = ServiceHub.Services.getDatabase().postDao().getPosts();
        PostsUpdateHandler updateHandler = new PostsUpdateHandler(this);
        ConsumerAdapter consumerAdapter = new ConsumerAdapter(updateHandler);
        // Updates reach the view through PostsUpdateHandler, which drops them while no view is
        // attached.
        postListLiveData.d(owner, consumerAdapter);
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
        // Returns null when no bookmark exists for the id. The fragment relies on this to choose
        // between post action modes.
        return repository.getPostById(postId);
    }
}
