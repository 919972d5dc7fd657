/*
 * Shared, reusable DELETE statement that removes every bookmarks row whose post_id equals the
 * single bound parameter.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class BookmarkDeleteStatement extends SharedSQLiteStatement {
    public BookmarkDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bookmarks WHERE post_id=?";
    }
}
