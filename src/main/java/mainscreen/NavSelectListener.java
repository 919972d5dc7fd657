/*
 * Each selection does one fragment replace and then one title update on the held MainActivity. The
 * fragments come from its getters, so the listener keeps no state of its own.
 */
package mainscreen;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;

/**
 * The bottom navigation's listener: puts the chosen tab's fragment in the main container and its
 * label in the toolbar (which also records the current tab for back).
 */
public final class NavSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        int title;
        int id = item.getItemId();
        if (id == R.id.categoriesNav) {
            fragment = activity.getCategoriesFragment();
            title = R.string.lbl_categories;
        } else if (id == R.id.bookmarksNav) {
            fragment = activity.getBookmarkFragment();
            title = R.string.lbl_bookmarks;
        } else if (id == R.id.settingsNav) {
            fragment = activity.getSettingFragment();
            title = R.string.lbl_settings;
        } else {
            fragment = activity.getHomeFragment();
            title = R.string.lbl_home;
        }
        // replace drops whatever fragment is in flMainContainer, and commit schedules the
        // transaction to run after this method returns rather than at once.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flMainContainer, fragment).commit();
        activity.setToolbarTitle(title);
        // Returning true tells the navigation bar to mark the item as selected.
        return true;
    }
}
