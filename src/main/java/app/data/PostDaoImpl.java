/*
 * Room-backed PostDao over the posts table. insert and insertAll share one PostInsertAdapter built
 * in the constructor. Each observe method acquires a query, binds its argument, and passes both to
 * a callable that the invalidation tracker reruns whenever posts changes. getById runs its query
 * once and maps the first row into a Post through the fourteen-argument constructor.
 */
package app.data;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import android.database.Cursor;


import java.util.List;

import post.Post;

/**
 * Writes are bracketed by database.beginTransaction() and database.endTransaction(). The observe methods register on the posts
 * table, while getById reads once.
 */
public final class PostDaoImpl implements PostDao {
    public final RoomDatabase database;
    public final PostInsertAdapter insertAdapter;

    public PostDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PostInsertAdapter(database);
    }

    @Override
    public final void insert(Post post) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE lets a post overwrite a stored row it conflicts
            // with.
            insertAdapter.insert(post);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<Post> posts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one bracket, so setTransactionSuccessful() follows only if every post went in.
            insertAdapter.insert(posts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData observeAll() {
        // Ordered by idNumeric descending, so the highest numeric id comes first. The acquired
        // query is not released here and goes with the PostListCallable.
        return database.getInvalidationTracker().createLiveData(new String[]{"posts"}, new PostListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM posts ORDER BY idNumeric DESC", 0)));
    }

    @Override
    public final LiveData observeById(String id) {
        // Unlike getById, id is bound with bindString directly, with no null branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE id=? ORDER BY id DESC", 1);
        query.bindString(1, id);
        // PostFirstCallable receives the already-bound query and reruns it whenever posts changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"posts"}, new PostFirstCallable(this, query));
    }

    @Override
    public final Post getById(String postId) {
        Post post;
        // No ORDER BY, so if several rows share the id, the cursor's first row is the one
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE id=?", 1);
        if (postId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, postId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // All fourteen column indexes are resolved before the cursor moves, so a missing
            // column throws even when no row matches.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int contentAudioColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentAudio");
            int contentImgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentImg");
            int contentVideoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentVideo");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int postTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "postType");
            int pricingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pricing");
            int tagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int userImgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userImg");
            int userTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userTitle");
            int webLinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "webLink");
            int idNumericColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idNumeric");
            // An empty result leaves post null, and that null is returned.
            if (cursor.moveToFirst()) {
                // webLink starts null and is set only for a non-NULL column, which gives the same
                // result as the ternaries above.
                String webLink = null;
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String content = cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn);
                String contentAudio = cursor.isNull(contentAudioColumn) ? null : cursor.getString(contentAudioColumn);
                String contentImg = cursor.isNull(contentImgColumn) ? null : cursor.getString(contentImgColumn);
                String contentVideo = cursor.isNull(contentVideoColumn) ? null : cursor.getString(contentVideoColumn);
                String createdAt = cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn);
                String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
                String postType = cursor.isNull(postTypeColumn) ? null : cursor.getString(postTypeColumn);
                String pricing = cursor.isNull(pricingColumn) ? null : cursor.getString(pricingColumn);
                String tag = cursor.isNull(tagColumn) ? null : cursor.getString(tagColumn);
                String userImg = cursor.isNull(userImgColumn) ? null : cursor.getString(userImgColumn);
                String userTitle = cursor.isNull(userTitleColumn) ? null : cursor.getString(userTitleColumn);
                if (!cursor.isNull(webLinkColumn)) {
                    webLink = cursor.getString(webLinkColumn);
                }
                // Arguments follow Post's constructor order. idNumeric is read with getInt, while
                // the adapter writes it with bindLong.
                post = new Post(id, content, contentAudio, contentImg, contentVideo, createdAt, lastModified, postType, pricing, tag, userImg, userTitle, webLink, cursor.getInt(idNumericColumn));
            } else {
                post = null;
            }
            return post;
        } finally {
            // The cursor is closed before the query is released, and both happen even if building
            // the Post throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final LiveData observeByTag(String tag) {
        // Acquired with one slot for the tag parameter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE tag=?", 1);
        query.bindString(1, tag);
        // PostListSecondaryCallable gets the bound query, so the LiveData tracks rows for this one
        // tag.
        return database.getInvalidationTracker().createLiveData(new String[]{"posts"}, new PostListSecondaryCallable(this, query));
    }
}
