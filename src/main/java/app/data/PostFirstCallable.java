/*
 * Runs a caller-supplied Room query against the post DAO's database and turns the first result
 * row, if there is one, into a Post. call() opens a cursor, resolves all fourteen column indices
 * by name, maps a single row and closes the cursor before returning. The query object is not
 * released by call(); it stays held by this callable until finalize() releases it, so call() can
 * run more than once with the same query. An empty result yields null rather than a Post.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import post.Post;

/**
 * Binds one DAO and one prepared query for its whole life. Both fields are final and set only by
 * the constructor.
 */
public final class PostFirstCallable implements Callable {
    /**
     * Only its database field is used, as the source of the cursor.
     */
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // The cursor is opened before the try, so a failing query leaves nothing to close. From
        // here on the finally block closes it on every exit, including an exception from a column
        // lookup.
        Cursor cursor =
                this.dao.database.query(
                        this.query);
        try {
            // Indices are looked up by name rather than by position, so the SELECT may list its
            // columns in any order. A result set lacking any of the fourteen names throws here,
            // before any row is read.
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
            // moveToFirst() is false on an empty result, which falls through to the null return.
            // When it is true, only this first row is mapped and any later rows are ignored.
            if (cursor.moveToFirst()) {
                String id;
                String content;
                String contentAudio;
                String contentImg;
                String contentVideo;
                String createdAt;
                String lastModified;
                String postType;
                String pricing;
                String tag;
                String userImg;
                String userTitle;
                // Each text column is tested with isNull before getString: SQL NULL gives a Java
                // null, and anything else gives the stored text. The same test is repeated for
                // every String field down to webLink.
                if (cursor.isNull(
                        idColumn)) {
                    id = null;
                } else {
                    id = cursor.getString(
                            idColumn);
                }
                if (cursor.isNull(
                        contentColumn)) {
                    content = null;
                } else {
                    content = cursor.getString(
                            contentColumn);
                }
                if (cursor.isNull(
                        contentAudioColumn)) {
                    contentAudio = null;
                } else {
                    contentAudio = cursor.getString(
                            contentAudioColumn);
                }
                if (cursor.isNull(
                        contentImgColumn)) {
                    contentImg = null;
                } else {
                    contentImg = cursor.getString(
                            contentImgColumn);
                }
                if (cursor.isNull(
                        contentVideoColumn)) {
                    contentVideo = null;
                } else {
                    contentVideo = cursor.getString(
                            contentVideoColumn);
                }
                if (cursor.isNull(
                        createdAtColumn)) {
                    createdAt = null;
                } else {
                    createdAt = cursor.getString(
                            createdAtColumn);
                }
                if (cursor.isNull(
                        lastModifiedColumn)) {
                    lastModified = null;
                } else {
                    lastModified = cursor.getString(
                            lastModifiedColumn);
                }
                if (cursor.isNull(
                        postTypeColumn)) {
                    postType = null;
                } else {
                    postType = cursor.getString(
                            postTypeColumn);
                }
                if (cursor.isNull(
                        pricingColumn)) {
                    pricing = null;
                } else {
                    pricing = cursor.getString(
                            pricingColumn);
                }
                if (cursor.isNull(
                        tagColumn)) {
                    tag = null;
                } else {
                    tag = cursor.getString(
                            tagColumn);
                }
                if (cursor.isNull(
                        userImgColumn)) {
                    userImg = null;
                } else {
                    userImg = cursor.getString(
                            userImgColumn);
                }
                if (cursor.isNull(
                        userTitleColumn)) {
                    userTitle = null;
                } else {
                    userTitle = cursor.getString(
                            userTitleColumn);
                }
                // Same null test as the blocks above, written as a conditional expression.
                String webLink = cursor.isNull(
                        webLinkColumn)
                        ? null
                        : cursor.getString(
                        webLinkColumn);
                // idNumeric is read as a primitive int with no null test, so the Post always
                // receives a number for it.
                int idNumeric = cursor.getInt(
                        idNumericColumn);
                // Arguments are positional and must follow the Post constructor's parameter order.
                // Swapping two adjacent String columns here would still compile but would store
                // them in the wrong fields.
                return new Post(id,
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
                        idNumeric);
            }
            // Reached only when the cursor had no rows.
            return null;
        } finally {
            // Closing here frees the cursor on the Post path, the null path and after any
            // exception. The query stays unreleased so the callable can be run again.
            cursor.close();
        }
    }

    /**
     * Takes over the query's release, which is tied to this object's finalize(); releasing it
     * elsewhere as well would release it twice.
     */
    public PostFirstCallable(PostDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
