/*
 * Contract the categories view model drives: it sets the category list or a loading state.
 */
package contracts;

import java.util.List;

import category.OverviewCategory;

import mvp.MvpView;

/** The categories tab. */
public interface CategoriesView extends MvpView {
    void showLoading(String tag);

    void showCategories(List<OverviewCategory> items);
}
