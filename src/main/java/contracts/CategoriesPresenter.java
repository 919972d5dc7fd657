package contracts;

import androidx.lifecycle.LifecycleOwner;

import mvp.MvpView;

/** The categories tab's view model: loads the categories and takes a row's tap. */
public interface CategoriesPresenter {
    void attachView(MvpView view);

    /**
     * Loads the categories for the tab, tied to owner's lifecycle.
     */
    void loadCategories(LifecycleOwner owner);

    /**
     * A row's tap; tag identifies the category.
     */
    void onCategoryClicked(String tag);
}
