package app.data;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import category.Content;
import category.OverviewCategory;
import com.google.gson.Gson;

import converter.ContentTypeToken;


import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every overview_categories row. The held query is reused across calls and released only
 * when this object is finalized.
 */
public final class OverviewCategoryQuery implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;
    public OverviewCategoryQuery(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }
    @Override
    public final Object call() {
        // Only the cursor is closed per call. The query stays open for later calls.
        Cursor cursor = dao.database.query(query);
        try {
            int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int devisionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "devision");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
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
                Content content = new Gson().fromJson(json, new ContentTypeToken().getType());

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
