/*
 * Category storage contract: bulk insert, plus an observable read of every overview category.
 */
package app.data;

import androidx.lifecycle.LiveData;
import category.OverviewCategory;


import java.util.List;

public interface CategoryDao {
    void insertAll(List<OverviewCategory> overviewCategories);

    LiveData observeAll();
}
