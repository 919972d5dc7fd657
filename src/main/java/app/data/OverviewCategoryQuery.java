package app.data;

import android.database.Cursor;

import category.Content;
import category.OverviewCategory;
import converter.ContentTypeToken;

import f1.z_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every overview_categories row. The held statement is reused across calls and released only
 * when this object is finalized.
 */
public final class OverviewCategoryQuery implements Callable {
    public final CategoryDaoImpl daoImpl;
    public final z_2 statement;
    public OverviewCategoryQuery(CategoryDaoImpl daoImpl, z_2 statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.i();
    }
    @Override
    public final Object call() {
        // Only the cursor is closed per call. The statement stays open for later calls.
        Cursor cursor = daoImpl.database.k(statement);
        try {
            int codeColumn = h1.b_2.a(cursor, "code");
            int contentColumn = h1.b_2.a(cursor, "content");
            int devisionColumn = h1.b_2.a(cursor, "devision");
            int imageColumn = h1.b_2.a(cursor, "image");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String code;
                if (cursor.isNull(codeColumn)) {
                    code = null;
                } else {
                    code = cursor.getString(codeColumn);
                }
                // The content column holds the category content as JSON.
                String json = !cursor.isNull(contentColumn) ? cursor.getString(contentColumn) : null;
                // Content is parsed anew for every row on every call. A NULL column passes null to
                // the parser.
                Content content = (Content) new fa.i_2().b(json, new ContentTypeToken().b);

                String devision = cursor.isNull(devisionColumn) ? null : cursor.getString(devisionColumn);
                // Constructor arguments follow the column order: code, content, devision, image.
                list.add(new OverviewCategory(code, content, devision, cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
