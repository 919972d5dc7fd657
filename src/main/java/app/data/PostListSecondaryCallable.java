package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import post.Post;

/**
 * Same mapping as PostListCallable: every row becomes a Post in cursor order, and an empty result
 * gives an empty list.
 */
public final class PostListSecondaryCallable implements Callable {
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // The cursor is opened per call and closed in finally, so a failed mapping does not leave
        // it open.
        Cursor columnIndex =
                this.dao.database.query(
                        this.query);
        try {
            // Name-based lookups run once before the loop; a column missing from the query throws
            // here.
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
            // getCount only presizes the list; the rows come from the moveToNext loop.
            ArrayList arrayList = new ArrayList(columnIndex.getCount());
            while (columnIndex.moveToNext()) {
                // Stays null for rows whose webLink is NULL.
                String string = null;
                // Text columns turn SQL NULL into Java null, so Post fields can be null.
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
                // idNumeric is read as an int with no null check.
                int i = columnIndex.getInt(
                        columnIndex15);
                // The arguments must follow the Post constructor's order, which matches the
                // lookups above.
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
            // The cursor is closed on both the normal and the exception path.
            columnIndex.close();
        }
    }

    /**
     * Keeps the query for the callable's lifetime; release happens in finalize().
     */
    public PostListSecondaryCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Releases the acquired query.
        this.query.release();
    }
}
