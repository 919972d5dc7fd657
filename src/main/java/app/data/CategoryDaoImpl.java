/*
 * Room-backed CategoryDao over the overview_categories table. The constructor builds an inline
 * insertion adapter that binds code, content, devision and image in column order, with content
 * serialized to JSON. insertAll pushes a whole list through that adapter. observeAll hands a
 * SELECT query to OverviewCategoryQuery and registers it with the invalidation tracker, so the
 * returned LiveData is recomputed when the table changes.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.lifecycle.LiveData;

import category.Content;
import category.OverviewCategory;


import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final ContentConverter converter = new ContentConverter();

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter whose four bind indexes must follow the column order in createQuery.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                OverviewCategory category = (OverviewCategory) entity;
                String code = category.code;
                if (code == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, code);
                }
                Content content = category.content;
                // content has no null branch. It is always bound as the ContentConverter.toJson result, unlike the
                // other three columns.
                statement.bindString(2, ContentConverter.toJson(content));
                String devision = category.devision;
                if (devision == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, devision);
                }
                String image = category.image;
                if (image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, image);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes a category that conflicts with a stored row replace it instead
                // of aborting the batch.
                return "INSERT OR REPLACE INTO `overview_categories` (`code`,`content`,`devision`,`image`) VALUES (?,?,?,?)";
            }
        };
    }

    @Override
    public final void insertAll(List<OverviewCategory> categories) {
        // Called before beginTransaction so the check runs before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in inside one beginTransaction()/endTransaction() bracket, and setTransactionSuccessful() is reached only if every
            // row was written.
            insertAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData observeAll() {
        // The query is not released here. OverviewCategoryQuery holds it and releases it when
        // finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM overview_categories", 0);
        // Only changes to overview_categories refresh this LiveData, since that is the single
        // table named in the observed list.
        return database.getInvalidationTracker().createLiveData(new String[]{"overview_categories"}, new OverviewCategoryQuery(this, query));
    }

}
