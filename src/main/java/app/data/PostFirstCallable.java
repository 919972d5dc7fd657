package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import post.Post;

/**
 * Runs the query and maps only the first row to a Post, or returns null when there are no rows.
 */
public final class PostFirstCallable implements Callable {
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // The cursor belongs to this call and is closed in finally, whatever the outcome.
        Cursor columnIndex =
                this.dao.database.query(
                        this.query);
        try {
            // Columns are found by name, so the query may return them in any order; a missing one
            // throws before any value is read.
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
            // Only the first row is read; any later rows are ignored, so the query decides which
            // row that is.
            if (columnIndex.moveToFirst()) {
                String string;
                String string2;
                String string3;
                String string4;
                String string5;
                String string6;
                String string7;
                String string8;
                String string9;
                String string10;
                String string11;
                String string12;
                // Each text column maps SQL NULL to a null field, the same rule the list callables
                // use.
                if (columnIndex.isNull(
                        columnIndex2)) {
                    string = null;
                } else {
                    string = columnIndex.getString(
                            columnIndex2);
                }
                if (columnIndex.isNull(
                        columnIndex3)) {
                    string2 = null;
                } else {
                    string2 = columnIndex.getString(
                            columnIndex3);
                }
                if (columnIndex.isNull(
                        columnIndex4)) {
                    string3 = null;
                } else {
                    string3 = columnIndex.getString(
                            columnIndex4);
                }
                if (columnIndex.isNull(
                        columnIndex5)) {
                    string4 = null;
                } else {
                    string4 = columnIndex.getString(
                            columnIndex5);
                }
                if (columnIndex.isNull(
                        columnIndex6)) {
                    string5 = null;
                } else {
                    string5 = columnIndex.getString(
                            columnIndex6);
                }
                if (columnIndex.isNull(
                        columnIndex7)) {
                    string6 = null;
                } else {
                    string6 = columnIndex.getString(
                            columnIndex7);
                }
                if (columnIndex.isNull(
                        columnIndex8)) {
                    string7 = null;
                } else {
                    string7 = columnIndex.getString(
                            columnIndex8);
                }
                if (columnIndex.isNull(
                        columnIndex9)) {
                    string8 = null;
                } else {
                    string8 = columnIndex.getString(
                            columnIndex9);
                }
                if (columnIndex.isNull(
                        columnIndex10)) {
                    string9 = null;
                } else {
                    string9 = columnIndex.getString(
                            columnIndex10);
                }
                if (columnIndex.isNull(
                        columnIndex11)) {
                    string10 = null;
                } else {
                    string10 = columnIndex.getString(
                            columnIndex11);
                }
                if (columnIndex.isNull(
                        columnIndex12)) {
                    string11 = null;
                } else {
                    string11 = columnIndex.getString(
                            columnIndex12);
                }
                if (columnIndex.isNull(
                        columnIndex13)) {
                    string12 = null;
                } else {
                    string12 = columnIndex.getString(
                            columnIndex13);
                }
                String string14 = columnIndex.isNull(
                        columnIndex14)
                        ? null
                        : columnIndex.getString(
                        columnIndex14);
                // idNumeric has no null check, unlike the text columns.
                int i = columnIndex.getInt(
                        columnIndex15);
                // The argument order must match the Post constructor; it is the same order as the
                // column lookups.
                return new Post(string,
                        string2,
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
                        string14,
                        i);
            }
            // No row gives null instead of throwing, so callers must handle a missing Post.
            return null;
        } finally {
            // Runs after the return value is built, so the Post is complete before the cursor
            // closes.
            columnIndex.close();
        }
    }

    /**
     * The query is kept for repeated runs and released only in finalize().
     */
    public PostFirstCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // The only place this query is released.
        this.query.release();
    }
}
