/*
 * Room insertion adapter that writes one Post as a posts row. createQuery fixes the
 * fourteen-column statement, and bind copies the post's fields into its parameters. PostDaoImpl's
 * insert and insertAll both run through it, once per post.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import post.Post;

public final class PostInsertAdapter extends EntityInsertionAdapter {
    public PostInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Fourteen placeholders in column order, and bind binds parameters 1 to 14 in that same
        // order. Adding a column means changing both. A post that conflicts with a stored row
        // replaces it.
        return "INSERT OR REPLACE INTO `posts` (`id`,`content`,`contentAudio`,`contentImg`,`contentVideo`,`createdAt`,`lastModified`,`postType`,`pricing`,`tag`,`userImg`,`userTitle`,`webLink`,`idNumeric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each string field goes through bindNull at its index when null, and through bindString otherwise.
        // bindString takes the index before the value.
        Post post = (Post) entity;
        // id takes parameter 1, the column that getById and observeById filter on.
        String id = post.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String content = post.content;
        if (content == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, content);
        }
        String contentAudio = post.contentAudio;
        if (contentAudio == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contentAudio);
        }
        String contentImg = post.contentImg;
        if (contentImg == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contentImg);
        }
        String contentVideo = post.contentVideo;
        if (contentVideo == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, contentVideo);
        }
        String createdAt = post.createdAt;
        if (createdAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, createdAt);
        }
        String lastModified = post.lastModified;
        if (lastModified == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, lastModified);
        }
        String postType = post.postType;
        if (postType == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, postType);
        }
        String pricing = post.pricing;
        if (pricing == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, pricing);
        }
        // tag takes parameter 10, the column that observeByTag filters on.
        String tag = post.tag;
        if (tag == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, tag);
        }
        String userImg = post.userImg;
        if (userImg == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, userImg);
        }
        String userTitle = post.userTitle;
        if (userTitle == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, userTitle);
        }
        // webLink is the last nullable string and takes parameter 13, just before idNumeric.
        String webLink = post.webLink;
        if (webLink == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, webLink);
        }
        // idNumeric has no null branch and always goes through bindLong. observeAll sorts on this
        // column.
        statement.bindLong(14, post.idNumeric);
    }
}
