/*
 * Bookmark storage contract: insert, list all, and look up or delete by post id.
 */
package app.data;

import java.util.ArrayList;

import bookmark.Bookmark;

public interface BookmarkDao {
    void insert(Bookmark bookmark);

    ArrayList<Bookmark> getAll();

    void deleteByPostId(String postId);

    Bookmark getByPostId(String postId);
}
