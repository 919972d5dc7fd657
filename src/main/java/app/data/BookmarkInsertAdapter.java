/*
 * Room insertion adapter that writes one Bookmark into bookmarks: createQuery fixes the SQL and
 * bind fills its two parameters.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import bookmark.Bookmark;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
    public BookmarkInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while any other id is written as given. For
        // example, id 0 becomes NULL and id 7 stays 7, and OR REPLACE overwrites a conflicting
        // row.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`post_id`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Bookmark bookmark = (Bookmark) entity;
        // The id is always bound as a long, so the 0 check happens in SQL, not here.
        statement.bindLong(1, bookmark.id);
        String postId = bookmark.postId;
        if (postId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, postId);
        }
    }
}
