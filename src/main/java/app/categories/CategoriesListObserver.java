package app.categories;

import contracts.CategoriesView;

import functions.OneArgFunction;

import java.util.List;

import lambdas.BaseLambda;

import models.Category;

import units.UnitValue;

/**
 * Observes list of categories and update view when changed
 */

public final class CategoriesListObserver extends BaseLambda implements OneArgFunction {

    public final CategoriesViewModel viewModel;

    public CategoriesListObserver(CategoriesViewModel categoriesViewModel) {
        super(1);
        this.viewModel = categoriesViewModel;
    }

    /**
     * Changes arriving while no view is attached are dropped, not queued.
     */
    @Override
    public Object invoke(Object o) {

        List<Category> it = (List<Category>) o;
        CategoriesView view = viewModel.view;
        if (null != view) {
            view.showCategories(it);
        }
        return UnitValue.INSTANCE;
    }
}
