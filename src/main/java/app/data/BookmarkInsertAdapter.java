package app.data;

import f1.x_2;

import bookmark.Bookmark;

public final class BookmarkInsertAdapter extends f1.k_2 {
    public BookmarkInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores an id of 0 as NULL. OR REPLACE overwrites any stored row that
        // conflicts on a unique column.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`post_id`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void d(j1.e_2 statement, Object obj) {
        Bookmark bookmark = (Bookmark) obj;
        // G takes the index first, while P takes the value first.
        statement.G(1, bookmark.id);
        String postId = bookmark.postId;
        if (postId == null) {
            statement.i0(2);
        } else {
            statement.P(postId, 2);
        }
    }
}
