/*
 * Runs a caller-supplied Room query against the post DAO's database and maps every result row to a
 * Post, returning them in cursor order as an ArrayList. call() opens a cursor, resolves fourteen
 * column indices by name once, walks the rows with moveToNext, and closes the cursor in a finally
 * block. The query is not released by call(); finalize() does that, so the same callable can be
 * invoked again. An empty result gives an empty list, never null.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import post.Post;

/**
 * Each instance is tied to one DAO and one query for its life, because both fields are final and
 * set only by the constructor.
 */
public final class PostListCallable implements Callable {
    /**
     * Used only for its database field, which supplies the cursor.
     */
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // Opened before the try, so the finally block only ever closes a cursor that exists.
        Cursor cursor =
                this.dao.database.query(
                        this.query);
        try {
            // Column indices are resolved once before the loop and reused for every row. A missing
            // column name throws here, and the finally block still closes the cursor.
            int idColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "id");
            int contentColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "content");
            int contentAudioColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "contentAudio");
            int contentImgColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "contentImg");
            int contentVideoColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "contentVideo");
            int createdAtColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "createdAt");
            int lastModifiedColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "lastModified");
            int postTypeColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "postType");
            int pricingColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "pricing");
            int tagColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "tag");
            int userImgColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "userImg");
            int userTitleColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "userTitle");
            int webLinkColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "webLink");
            int idNumericColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "idNumeric");
            // Pre-sized with getCount() so that adding one Post per row needs no regrowth. With 0
            // rows the list is simply returned empty.
            ArrayList posts = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext() lands on row 0
            // and the loop ends when it returns false. For example, 3 rows give 3 iterations and a
            // list of size 3.
            while (cursor.moveToNext()) {
                // Starts as null and is overwritten further down only when the webLink column is
                // not NULL.
                String webLink = null;
                // Each text column maps SQL NULL to Java null and otherwise takes the stored text.
                // The same pattern covers every String field in the row.
                String id =
                        cursor.isNull(
                                idColumn)
                                ? null
                                : cursor.getString(
                                idColumn);
                String content =
                        cursor.isNull(
                                contentColumn)
                                ? null
                                : cursor.getString(
                                contentColumn);
                String contentAudio =
                        cursor.isNull(
                                contentAudioColumn)
                                ? null
                                : cursor.getString(
                                contentAudioColumn);
                String contentImg =
                        cursor.isNull(
                                contentImgColumn)
                                ? null
                                : cursor.getString(
                                contentImgColumn);
                String contentVideo =
                        cursor.isNull(
                                contentVideoColumn)
                                ? null
                                : cursor.getString(
                                contentVideoColumn);
                String createdAt =
                        cursor.isNull(
                                createdAtColumn)
                                ? null
                                : cursor.getString(
                                createdAtColumn);
                String lastModified =
                        cursor.isNull(
                                lastModifiedColumn)
                                ? null
                                : cursor.getString(
                                lastModifiedColumn);
                String postType =
                        cursor.isNull(
                                postTypeColumn)
                                ? null
                                : cursor.getString(
                                postTypeColumn);
                String pricing =
                        cursor.isNull(
                                pricingColumn)
                                ? null
                                : cursor.getString(
                                pricingColumn);
                String tag =
                        cursor.isNull(
                                tagColumn)
                                ? null
                                : cursor.getString(
                                tagColumn);
                String userImg =
                        cursor.isNull(
                                userImgColumn)
                                ? null
                                : cursor.getString(
                                userImgColumn);
                String userTitle =
                        cursor.isNull(
                                userTitleColumn)
                                ? null
                                : cursor.getString(
                                userTitleColumn);
                if (!cursor.isNull(
                        webLinkColumn)) {
                    webLink = cursor.getString(
                            webLinkColumn);
                }
                // Read as a primitive int with no null test, so every Post gets a number for
                // idNumeric.
                int idNumeric = cursor.getInt(
                        idNumericColumn);
                // Constructor arguments are positional and must keep the Post parameter order. Two
                // adjacent String columns swapped here would compile yet land in the wrong fields.
                posts.add(
                        new Post(id,
                                content,
                                contentAudio,
                                contentImg,
                                contentVideo,
                                createdAt,
                                lastModified,
                                postType,
                                pricing,
                                tag,
                                userImg,
                                userTitle,
                                webLink,
                                idNumeric));
            }
            // The list keeps the order the cursor produced, so any sorting comes from the query
            // text.
            return posts;
        } finally {
            // Frees the cursor whether the loop finished or threw; the query is left for
            // finalize().
            cursor.close();
        }
    }

    /**
     * Takes over the query's release, which happens in finalize(); releasing it elsewhere too
     * would release it twice.
     */
    public PostListCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
