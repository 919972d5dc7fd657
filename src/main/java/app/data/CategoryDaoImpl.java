package app.data;

import androidx.lifecycle.p_2;

import category.Content;
import category.OverviewCategory;

import f1.a0_2;
import f1.k_2;
import f1.x_2;
import f1.z_2;

import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
    public final x_2 database;
    public final k_2 insertAdapter;
    public final p_2 converter = new p_2();

    public CategoryDaoImpl(x_2 database) {
        this.database = database;
        // Binds columns in the INSERT text's order: code, content, devision, image. Changing only
        // one side misaligns the values.
        this.insertAdapter = new k_2(database) {
            @Override
            public final void d(j1.e_2 statement, Object entity) {
                OverviewCategory category = (OverviewCategory) entity;
                String code = category.code;
                if (code == null) {
                    statement.i0(1);
                } else {
                    statement.P(code, 1);
                }
                Content content = category.content;
                // content has no null branch. It is always bound as the p_2.D result, unlike the
                // other three columns.
                statement.P(p_2.D(content), 2);
                String devision = category.devision;
                if (devision == null) {
                    statement.i0(3);
                } else {
                    statement.P(devision, 3);
                }
                String image = category.image;
                if (image == null) {
                    statement.i0(4);
                } else {
                    statement.P(image, 4);
                }
            }

            @Override
            public final String b() {
                // OR REPLACE lets a re-inserted category overwrite the stored row it conflicts
                // with.
                return "INSERT OR REPLACE INTO `overview_categories` (`code`,`content`,`devision`,`image`) VALUES (?,?,?,?)";
            }
        };
    }

    @Override
    public final void insertAll(List<OverviewCategory> categories) {
        database.b();
        database.c();
        try {
            // The whole list goes in inside one c()/i() bracket, and l() is reached only if every
            // row was written.
            insertAdapter.e(categories);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final a0_2 observeAll() {
        z_2 query = z_2.e("SELECT * FROM overview_categories", 0);
        // OverviewCategoryQuery takes ownership of this query and releases it only in finalize,
        // not after each call.
        return database.e.b(new String[]{"overview_categories"}, new OverviewCategoryQuery(this, query));
    }

}
