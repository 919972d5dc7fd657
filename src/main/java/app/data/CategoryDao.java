package app.data;

import category.OverviewCategory;

import f1.a0_2;

import java.util.List;

/**
 * Categories are written as one batch and read back through observeAll.
 */
public interface CategoryDao {
    void insertAll(List<OverviewCategory> overviewCategories);

    a0_2 observeAll();
}
