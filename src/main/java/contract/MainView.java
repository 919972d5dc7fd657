/*
 * Contract of the main screen. Besides its own actions, it implements the NavDelegate callbacks
 * shown here as default methods that forward to those actions. Opening a post therefore always
 * goes through openPostWithAd, and post options always through showSeeMoreSheet.
 */
package contract;

import mvp.MvpView;
import navigation.NavDelegate;

/** The main screen: the host of the four tabs, the see-more sheet and the update check. */
public interface MainView extends MvpView, NavDelegate {
    void addBookmark(String postId);

    void onPostTagged(String postId);

    void removeBookmark(String postId);

    void showSeeMoreSheet(String postId, boolean isFav);

    void showThemeDialog();

    void openPlayStore();

    void openApkPure();

    void checkForUpdate(long versionCode);

    void openCategory(String tag);

    void openPostWithAd(String postId);

    void openAccount();

    void showSnackbar(String message);

    /**
     * openPost and navigateToPost are two routes to the same call, so both pass through the ad
     * step.
     */
    @Override
    default void openPost(String postId) {
        openPostWithAd(postId);
    }

    @Override
    default void navigateToPost(String postId) {
        openPostWithAd(postId);
    }

    @Override
    default void openPostActions(String postId, boolean isFav) {
        showSeeMoreSheet(postId, isFav);
    }

    @Override
    default void showPostOptions(String postId, boolean isFav) {
        showSeeMoreSheet(postId, isFav);
    }

    /**
     * A category row's tag becomes the tag CategoryDetailActivity filters posts by.
     */
    @Override
    default void onCategorySelected(String tag) {
        openCategory(tag);
    }

    @Override
    default void openManageAccount() {
        openAccount();
    }

    @Override
    default void openTheme() {
        showThemeDialog();
    }
}
