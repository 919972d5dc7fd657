package navigation;

/**
 * What the tabs ask of the host activity, under the names they call it by; the host's
 * contract.MainView maps each name to its own method.
 */
public interface NavDelegate {
    /**
     * Several names here lead to the same host method, as MainView maps them.
     */
    void openPost(String postId);

    void navigateToPost(String postId);

    void openPostActions(String postId, boolean isFav);

    void showPostOptions(String postId, boolean isFav);

    void onCategorySelected(String tag);

    void openManageAccount();

    void openTheme();

    /**
     * The only method here with no default in MainView.
     */
    void shareApp();
}
