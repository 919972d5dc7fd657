package app.data;

import android.database.Cursor;

import f1.a0_2;
import f1.x_2;
import f1.z_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import post.Post;

/**
 * Writes are bracketed by database.c() and database.i(). The observe methods register on the posts
 * table, while getById reads once.
 */
public final class PostDaoImpl implements PostDao {
    public final x_2 database;
    public final PostInsertAdapter insertAdapter;

    public PostDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new PostInsertAdapter(database);
        new AtomicBoolean(false);
    }

    @Override
    public final void insert(Post post) {
        database.b();
        database.c();
        try {
            insertAdapter.f(post);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void insertAll(List<Post> posts) {
        database.b();
        database.c();
        try {
            // The whole list is written in one bracket, so l() follows only if every post went in.
            insertAdapter.e(posts);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final a0_2 observeAll() {
        // Ordered by idNumeric, highest first. The order is therefore numeric, not by the string
        // id.
        return database.e.b(new String[]{"posts"}, new PostListCallable(this, z_2.e("SELECT * FROM posts ORDER BY idNumeric DESC", 0)));
    }

    @Override
    public final a0_2 observeById(String id) {
        // Unlike getById, id is bound with P directly, with no null branch.
        z_2 query = z_2.e("SELECT * FROM posts WHERE id=? ORDER BY id DESC", 1);
        query.P(id, 1);
        return database.e.b(new String[]{"posts"}, new PostFirstCallable(this, query));
    }

    @Override
    public final Post getById(String postId) {
        Post post;
        z_2 query = z_2.e("SELECT * FROM posts WHERE id=?", 1);
        if (postId == null) {
            query.i0(1);
        } else {
            query.P(postId, 1);
        }
        database.b();
        Cursor cursor = database.k(query);
        try {
            // Column indexes are looked up by name before reading, so they do not depend on the
            // table's column order.
            int idColumn = h1.b_2.a(cursor, "id");
            int contentColumn = h1.b_2.a(cursor, "content");
            int contentAudioColumn = h1.b_2.a(cursor, "contentAudio");
            int contentImgColumn = h1.b_2.a(cursor, "contentImg");
            int contentVideoColumn = h1.b_2.a(cursor, "contentVideo");
            int createdAtColumn = h1.b_2.a(cursor, "createdAt");
            int lastModifiedColumn = h1.b_2.a(cursor, "lastModified");
            int postTypeColumn = h1.b_2.a(cursor, "postType");
            int pricingColumn = h1.b_2.a(cursor, "pricing");
            int tagColumn = h1.b_2.a(cursor, "tag");
            int userImgColumn = h1.b_2.a(cursor, "userImg");
            int userTitleColumn = h1.b_2.a(cursor, "userTitle");
            int webLinkColumn = h1.b_2.a(cursor, "webLink");
            int idNumericColumn = h1.b_2.a(cursor, "idNumeric");
            // Only the first matching row is read. No match gives null.
            if (cursor.moveToFirst()) {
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
                // idNumeric is read with getInt and, unlike every other column, has no null check.
                post = new Post(id, content, contentAudio, contentImg, contentVideo, createdAt, lastModified, postType, pricing, tag, userImg, userTitle, webLink, cursor.getInt(idNumericColumn));
            } else {
                post = null;
            }
            return post;
        } finally {
            // The cursor and the query are released even if building the Post throws.
            cursor.close();
            query.i();
        }
    }

    @Override
    public final a0_2 observeByTag(String tag) {
        // tag is bound without a null branch. With no ORDER BY clause, the query leaves row order
        // unfixed.
        z_2 query = z_2.e("SELECT * FROM posts WHERE tag=?", 1);
        query.P(tag, 1);
        return database.e.b(new String[]{"posts"}, new PostListSecondaryCallable(this, query));
    }
}
