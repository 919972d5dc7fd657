package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import post.Post;

/**
 * Runs the query handed in at construction and maps every row to a Post, in cursor order. An empty
 * result gives an empty list, never null.
 */
public final class PostListCallable implements Callable {
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // The cursor comes from the DAO's database, so this callable holds no connection of its
        // own; the finally block closes the cursor on every path.
        Cursor columnIndex =
                this.dao.database.query(
                        this.query);
        try {
            // Column positions are looked up once by name, before the loop, so each row reads by
            // index. A missing column throws here, before any row is read.
            int columnIndex2 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "id");
            int columnIndex3 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "content");
            int columnIndex4 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "contentAudio");
            int columnIndex5 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "contentImg");
            int columnIndex6 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "contentVideo");
            int columnIndex7 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "createdAt");
            int columnIndex8 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "lastModified");
            int columnIndex9 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "postType");
            int columnIndex10 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "pricing");
            int columnIndex11 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "tag");
            int columnIndex12 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "userImg");
            int columnIndex13 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "userTitle");
            int columnIndex14 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "webLink");
            int columnIndex15 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "idNumeric");
            // The row count only sizes the list up front; the loop still adds one Post per row.
            ArrayList arrayList = new ArrayList(columnIndex.getCount());
            while (columnIndex.moveToNext()) {
                // Starts as null and stays null unless webLink holds a value, which gives the same
                // result as the other fields' null checks.
                String string = null;
                // Every text column maps SQL NULL to Java null, so a Post field may be null
                // whenever its column is.
                String string2 =
                        columnIndex.isNull(
                                columnIndex2)
                                ? null
                                : columnIndex.getString(
                                columnIndex2);
                String string3 =
                        columnIndex.isNull(
                                columnIndex3)
                                ? null
                                : columnIndex.getString(
                                columnIndex3);
                String string4 =
                        columnIndex.isNull(
                                columnIndex4)
                                ? null
                                : columnIndex.getString(
                                columnIndex4);
                String string5 =
                        columnIndex.isNull(
                                columnIndex5)
                                ? null
                                : columnIndex.getString(
                                columnIndex5);
                String string6 =
                        columnIndex.isNull(
                                columnIndex6)
                                ? null
                                : columnIndex.getString(
                                columnIndex6);
                String string7 =
                        columnIndex.isNull(
                                columnIndex7)
                                ? null
                                : columnIndex.getString(
                                columnIndex7);
                String string8 =
                        columnIndex.isNull(
                                columnIndex8)
                                ? null
                                : columnIndex.getString(
                                columnIndex8);
                String string9 =
                        columnIndex.isNull(
                                columnIndex9)
                                ? null
                                : columnIndex.getString(
                                columnIndex9);
                String string10 =
                        columnIndex.isNull(
                                columnIndex10)
                                ? null
                                : columnIndex.getString(
                                columnIndex10);
                String string11 =
                        columnIndex.isNull(
                                columnIndex11)
                                ? null
                                : columnIndex.getString(
                                columnIndex11);
                String string12 =
                        columnIndex.isNull(
                                columnIndex12)
                                ? null
                                : columnIndex.getString(
                                columnIndex12);
                String string13 =
                        columnIndex.isNull(
                                columnIndex13)
                                ? null
                                : columnIndex.getString(
                                columnIndex13);
                if (!columnIndex.isNull(
                        columnIndex14)) {
                    string = columnIndex.getString(
                            columnIndex14);
                }
                // idNumeric is read with getInt and no null check, so a NULL there comes through
                // as whatever getInt gives, not as null.
                int i = columnIndex.getInt(
                        columnIndex15);
                // The constructor arguments follow the column order above; moving a lookup without
                // moving its argument puts values in the wrong fields.
                arrayList.add(
                        new Post(string2,
                                string3,
                                string4,
                                string5,
                                string6,
                                string7,
                                string8,
                                string9,
                                string10,
                                string11,
                                string12,
                                string13,
                                string,
                                i));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a row read throws.
            columnIndex.close();
        }
    }

    /**
     * Takes ownership of the query; call() never releases it, so the same callable can run it
     * again.
     */
    public PostListCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Returns the acquired query to its pool; until then the callable still holds it.
        this.query.release();
    }
}
