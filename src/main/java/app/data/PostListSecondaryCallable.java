/*
 * Maps every row of a caller-supplied Room query to a Post and returns them as an ArrayList in
 * cursor order, exactly as PostListCallable does. call() opens a cursor on the post DAO's
 * database, resolves fourteen column indices by name, iterates with moveToNext and closes the
 * cursor in a finally block. The query outlives each call and is released only in finalize(),
 * which allows repeated invocation. No rows produce an empty list rather than null.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import post.Post;

/**
 * Holds its DAO and query in final fields assigned once by the constructor.
 */
public final class PostListSecondaryCallable implements Callable {
    /**
     * Only the DAO's database field is touched, to open the cursor.
     */
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // Created outside the try, so a failure while running the query has no cursor to close.
        Cursor cursor =
                this.dao.database.query(
                        this.query);
        try {
            // Resolving by name lets the query order its columns freely. Any of the fourteen names
            // missing from the result throws before the loop, and the cursor is still closed.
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
            // Capacity comes from getCount() so the list does not grow while rows are appended. A
            // count of 0 yields an empty list.
            ArrayList posts = new ArrayList(cursor.getCount());
            // moveToNext() steps from the initial before-first position onto each row in turn,
            // returning false after the last. For example, 2 rows give exactly 2 Posts.
            while (cursor.moveToNext()) {
                // Defaults to null and is replaced below only when the webLink column holds a
                // value.
                String webLink = null;
                // SQL NULL becomes Java null and any other value is read with getString. This rule
                // is applied to each String field of the row.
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
                // No null test here: the value is read straight into an int, so every Post carries
                // a number.
                int idNumeric = cursor.getInt(
                        idNumericColumn);
                // Argument order must mirror the Post constructor. Reordering the String arguments
                // would not fail to compile but would mix up fields.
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
            // Order follows the cursor, so the query decides how posts are sorted.
            return posts;
        } finally {
            // Runs on both normal and exceptional exit; the query itself is not released here.
            cursor.close();
        }
    }

    /**
     * Assumes responsibility for releasing the query through finalize(); an extra release
     * elsewhere would double it.
     */
    public PostListSecondaryCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
