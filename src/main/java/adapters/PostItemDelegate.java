package adapters;

/** Takes the taps on a post row: the row itself and its options button. */
public interface PostItemDelegate {
    void onPostClicked(String postId);

    /**
     * Called from the options button, not the row; it carries the same id.
     */
    void onPostActionClicked(String postId);
}
