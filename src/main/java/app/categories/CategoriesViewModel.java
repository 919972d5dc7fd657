/*
 * Presenter for the categories screen. loadCategories fetches categories from the API on an IO
 * thread, maps each result through ListOrEmpty and hands it to CacheInsertAction. Separately, it
 * observes the database's category LiveData, so the screen is refreshed from the database rather
 * than straight from the network reply. Clicks come back to the attached view as showLoading.
 */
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

import mvp.MvpView;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;

import app.home.ConsumerAdapter;
import wrappers.MapFunction;

import io.reactivex.schedulers.Schedulers;

/**
 * ViewModel for {@link CategoriesFragment}
 */

public final class CategoriesViewModel extends ViewModel implements CategoriesPresenter {

    public final PostRepository repository;

    /**
     * Null until attachView is called; every callback skips its work while it is null.
     */
    public CategoriesView view;

    public CategoriesViewModel() {
        repository = PostRepository.INSTANCE;
    }

    @Override
    public void loadCategories(LifecycleOwner owner) {
        Observable categories = ServiceHub.Services.getApiService().getCategories();
        MapFunction mapper = new MapFunction(ListOrEmpty.INSTANCE);
        // Only the upstream API call is moved to the IO scheduler; no observeOn is applied.
        Observable mappedCategories = new ObservableMap<>(categories, mapper).subscribeOn(Schedulers.io());
        ConsumerAdapter cacheConsumer = new ConsumerAdapter(CacheInsertAction.INSTANCE);
        EmptyFunctions.ErrorConsumer onError = EmptyFunctions.errorConsumer;
        // Network errors go to the shared errorConsumer, not to the view.
        mappedCategories.subscribe(cacheConsumer, onError);
        LiveData categoriesData = ServiceHub.Services.getDatabase().categoryDao().observeAll();
        // The hook's onChanged casts its target to Function1, so the list observer can be passed
        // through it unchanged.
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
