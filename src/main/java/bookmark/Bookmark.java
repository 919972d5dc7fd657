package bookmark;

/** A bookmark of a stored post; an id of 0 lets the database assign one. */
public final class Bookmark {
    /**
     * The bookmarked post's id, which the bookmarks tab looks the post up by.
     */
    public String postId;
    public int id;

    public Bookmark(String postId, int id) {
        this.postId = postId;
        this.id = id;
    }
}
