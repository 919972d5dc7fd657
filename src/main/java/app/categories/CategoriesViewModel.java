package app.categories;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.functions.EmptyFunctions;
import app.repository.ListOrEmpty;
import app.repository.CacheInsertAction;
import app.repository.PostRepository;
import app.repository.ServiceHub;

import contracts.CategoriesPresenter;
import contracts.CategoriesView;

import http.HttpClient;

import mvp.MvpView;

import observers.ConsumerObserver;

import operators.MappedStream;

import reactive.ReactiveStream;

import rxadapters.ConsumerFunction;
import rxadapters.MapperFunction;

import schedulers.SchedulerPool;

/**
 * ViewModel for {@link CategoriesFragment}
 */

public final class CategoriesViewModel extends ViewModel implements CategoriesPresenter {

    public final PostRepository repository;

    public CategoriesView view;

    public CategoriesViewModel() {
        repository = PostRepository.INSTANCE;
    }

    /**
     * The network result is mapped to a list, empty when absent, then cached on a background
     * scheduler. The screen reads only the database LiveData, so fetched categories appear once
     * they are stored.
     */
    @Override
    public void loadCategories(LifecycleOwner owner) {
        HttpClient.Builder clientBuilder = ServiceHub.clientBuilder;
        ReactiveStream categories = ServiceHub.Services.api().getCategories();
        MapperFunction mapper = new MapperFunction(ListOrEmpty.INSTANCE);
        ReactiveStream mappedCategories = new MappedStream<>(categories, mapper).subscribeOn(SchedulerPool.BACKGROUND);
        ConsumerFunction cacheConsumer = new ConsumerFunction(CacheInsertAction.INSTANCE, 2);
        EmptyFunctions.ErrorConsumer onError = EmptyFunctions.ON_ERROR;
        // Network errors are passed to a shared error consumer instead of reaching the view.
        mappedCategories.subscribe(new ConsumerObserver<>(cacheConsumer, onError));
        LiveData categoriesData = ServiceHub.Services.database().categoryDao().getAll();
        // Observation follows the owner's lifecycle, so updates stop when it is destroyed.
        categoriesData.observe(owner, new CrashlyticsAnalyticsHook(new CategoriesListObserver(this)));
    }

    @Override
    public void onCategoryClicked(String tag) {
        if (null != view) {
            view.showLoading(tag);
        }
    }

    @Override
    public void attachView(MvpView view) {
        // Throws ClassCastException unless the view implements CategoriesView.
        this.view = (CategoriesView) view;
    }
}
