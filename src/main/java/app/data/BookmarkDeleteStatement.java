package app.data;

import f1.d0_2;
import f1.x_2;

/**
 * Fixed delete by post_id. The caller binds the single parameter.
 */
public final class BookmarkDeleteStatement extends d0_2 {
    public BookmarkDeleteStatement(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM bookmarks WHERE post_id=?";
    }
}
