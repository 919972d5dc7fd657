/*
 * A Kotlin one-argument function that takes each emitted category list and passes it to the view
 * attached to the given view model. When no view is attached, the list is dropped; it always
 * returns Unit.
 */
package app.categories;

import contracts.CategoriesView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import category.OverviewCategory;

import kotlin.Unit;

/**
 * Observes list of categories and update view when changed
 */

public final class CategoriesListObserver extends Lambda implements Function1 {

    public final CategoriesViewModel viewModel;

    public CategoriesListObserver(CategoriesViewModel categoriesViewModel) {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
        this.viewModel = categoriesViewModel;
    }

    @Override
    public Object invoke(Object value) {

        // Unchecked cast; a value of another type fails only later, where its elements are read.
        List<OverviewCategory> categories = (List<OverviewCategory>) value;
        CategoriesView view = viewModel.view;
        if (null != view) {
            view.showCategories(categories);
        }
        return Unit.INSTANCE;
    }
}
