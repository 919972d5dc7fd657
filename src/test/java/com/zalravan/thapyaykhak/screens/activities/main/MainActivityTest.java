/*
 * Drives the main screen against BackendStub. It covers the bottom-navigation tabs and back
 * handling, how many list updates a tab gets after being shown again, the settings actions, saving
 * unsaved points on exit, and the update dialog driven by the remote app_version. Each test starts
 * the app through TestApp.start and places a new database in ServiceHub before building
 * MainActivity. tearDown sets the served app_version back to 5 and clears any forced night mode,
 * so later tests start from the same state. start, tab and shows are public static so other tests
 * can reuse them.
 */
package com.zalravan.thapyaykhak.screens.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkFragment;
import app.categories.CategoriesFragment;
import app.data.PostDao;
import app.home.HomeFragment;
import app.repository.ServiceHub;
import app.settings.SettingFragment;

import backend.BackendStub;

import bookmark.Bookmark;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.account.AccountActivity;

import configcache.ConfigValueReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.Prefs;
import profile.ProfileEntity;
import remote.RemoteConfigHelper;
import testing.TestApp;

/** The main screen, started from the app's manifest against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the stub returned by TestApp.start. Tests change its profiles and config to shape
     * what the screen receives.
     */
    private BackendStub stub;

    @Before
    public void setUp() {
        stub = TestApp.start();
        // Resetting the singleton gives each test its own database instead of rows left by an
        // earlier test.
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Version 5 shows no update dialog, so restoring it keeps later tests free of that dialog.
        stub.config.addProperty("app_version", "5");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work for a short while, so the first tab and its title are in place before
        // tests read them.
        TestApp.idleFor(20);
        return activity;
    }

    public static Fragment tab(MainActivity activity) {
        // The current tab is whichever fragment sits in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flMainContainer);
    }

    /**
     * Searches depth-first for a TextView whose text equals the given string exactly. The app-open
     * ad test also uses it to find the ad's label.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void select(MainActivity activity, int item, Class<?> screen, String title) {
        // Idling after the selection lets the fragment transaction run before the tab and the
        // toolbar title are checked.
        activity.getBinding().bottomNav.setSelectedItemId(item);
        TestApp.idleFor(0);
        assertTrue(screen.isInstance(tab(activity)));
        assertEquals(title, activity.getBinding().tvTbMain.getText().toString());
    }

    @Test
    public void startShowsHomeAndEachTabShowsItsScreenWhileBackReturnsHome() {
        MainActivity activity = start();
        assertTrue(tab(activity) instanceof HomeFragment);
        assertEquals("Home", activity.getBinding().tvTbMain.getText().toString());

        select(activity, R.id.categoriesNav, CategoriesFragment.class, "Categories");
        // Back from a tab other than home returns home instead of leaving.
        activity.onBackPressed();
        select(activity, R.id.homeNav, HomeFragment.class, "Home");
        select(activity, R.id.bookmarksNav, BookmarkFragment.class, "Bookmarks");
        activity.onBackPressed();
        TestApp.idleFor(0);
        assertTrue(tab(activity) instanceof HomeFragment);
        select(activity, R.id.settingsNav, SettingFragment.class, "Settings");
        activity.onBackPressed();
        TestApp.idleFor(0);
        assertEquals("Home", activity.getBinding().tvTbMain.getText().toString());
        // Back from every tab led home, and none of them finished the activity.
        assertFalse(activity.isFinishing());
    }

    /** Counts the list updates that one change brings to a tab left and shown again. */
    private static int updatesAfterReturn(MainActivity activity, int item, int list, Runnable change) {
        // Shows the tab, leaves it for settings, and shows it again, idling after each step, so
        // the tab has been shown again before counting starts.
        for (int nav : new int[] {item, R.id.settingsNav, item}) {
            activity.getBinding().bottomNav.setSelectedItemId(nav);
            TestApp.idleFor(300);
        }
        int[] updates = {0};
        ((RecyclerView) activity.findViewById(list)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updates[0]++;
            }
        });
        change.run();
        // Waits for the first update, then idles longer so that any repeated delivery is counted
        // too.
        TestApp.await(() -> updates[0] > 0);
        TestApp.idleFor(300);
        return updates[0];
    }

    @Test
    public void aTabShownAgainGetsEachChangeOnce() {
        MainActivity activity = start();
        PostDao posts = ServiceHub.database.postDao();
        TestApp.await(() -> posts.getById("1") != null);
        // One update per change is expected, and a count above one fails the test. Reinserting an
        // existing post is enough to change the home list.
        assertEquals(1, updatesAfterReturn(activity, R.id.homeNav, R.id.rvHomePosts, () -> posts.insert(posts.getById("1"))));
        assertEquals(1, updatesAfterReturn(activity, R.id.categoriesNav, R.id.rvCategories,
                () -> ServiceHub.database.categoryDao().insertAll(((CategoriesFragment) tab(activity)).categoryAdapter.items)));
        assertEquals(1, updatesAfterReturn(activity, R.id.bookmarksNav, R.id.rvBookMarks, () -> {
            // For bookmarks, the view model's reload is called after the insert.
            ServiceHub.database.bookmarkDao().insert(new Bookmark("1", 0));
            ((BookmarkFragment) tab(activity)).viewModel.getBookMarks();
        }));
    }

    @Test
    public void settingsOpenTheAccountShareTheHomePageAndStoreTheTheme() {
        MainActivity activity = start();
        select(activity, R.id.settingsNav, SettingFragment.class, "Settings");
        SettingFragment settings = (SettingFragment) tab(activity);

        // The account item starts AccountActivity.
        settings.binding.vpSettingAccount.root.performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        settings.binding.vpSettingShare.root.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps a text intent in a chooser, and the inner intent carries the home page
        // address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://thapyaykhak.example", share.getStringExtra(Intent.EXTRA_TEXT));

        settings.binding.vpSettingTheme.root.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The theme dialog opens with item 2 checked. Picking item 1 stores 1 under theme,
        // switches to night mode and closes the dialog.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(1);
        TestApp.idleFor(0);
        assertEquals(Integer.valueOf(1), Prefs.get(0, "theme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnHomeWithUnsavedPointsAsksToSaveThemToTheProfileThenLeaves() {
        // The profile exists both on the backend and locally, and 3 unsaved points sit in
        // preferences.
        ProfileEntity profile = new ProfileEntity(0, "dev", "ann@example.com", "1", "Ann", 2, null, null, null, null, "key-1", "7");
        stub.profiles.put("key-1", new Gson().toJsonTree(profile).getAsJsonObject());
        ServiceHub.database.profileDao().saveProfile(profile);
        Prefs.put(3, "points");
        MainActivity activity = start();

        activity.onBackPressed();
        // With unsaved points and a profile, back on home opens a dialog instead of leaving.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        // Confirming sends the points to the backend profile while keeping its other fields, shows
        // a success message, and stores the points locally.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> shows(activity.getWindow().getDecorView(), "Saved successfully"));
        assertFalse(dialog.isShowing());
        JsonObject saved = stub.profiles.get("key-1");
        assertEquals(3, saved.get("points").getAsInt());
        assertEquals("Ann", saved.get("name").getAsString());
        assertEquals("ann@example.com", saved.get("email").getAsString());
        assertEquals(Integer.valueOf(3), ServiceHub.database.profileDao().getProfile().points);

        // The points are saved: back on home now leaves.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnHomeWithoutAProfileLeaves() {
        Prefs.put(3, "points");
        MainActivity activity = start();
        // Without a stored profile, back leaves at once even with points pending.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static DialogFragment updateDialog(MainActivity activity) {
        // The update dialog is found by its fragment tag, and the result is null when none is
        // shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AppUpdate");
    }

    /** Starts the main screen once the backend serves this app_version, and waits until it is read. */
    private MainActivity startWithAppVersion(String version) {
        stub.config.addProperty("app_version", version);
        // A zero minimum fetch interval makes each start fetch the new value instead of reusing
        // the last one.
        RemoteConfigHelper.INSTANCE.fetcher.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", 0).commit();
        MainActivity activity = start();
        // Waits until the activated config holds the requested version, then idles so the screen
        // can react to it.
        TestApp.await(() -> {
            ConfigContainer activated = ConfigValueReader.getContainer(RemoteConfigHelper.INSTANCE.valueReader.activatedCache);
            return activated != null && version.equals(activated.configs.optString("app_version"));
        });
        TestApp.idleFor(20);
        return activity;
    }

    @Test
    public void anAppVersionAboveFiveShowsTheUpdateDialogWithTheStoreAddresses() {
        MainActivity activity = startWithAppVersion("6");
        AlertDialog dialog = (AlertDialog) updateDialog(activity).getDialog();
        // The positive button opens the Play Store address, and the negative button opens the
        // other store address from resources.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleFor(0);
        assertEquals(activity.getString(R.string.playstore_url), shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idleFor(0);
        assertEquals(activity.getString(R.string.apkpure_url), shadowOf(activity).getNextStartedActivity().getDataString());

        // Version 6 showed the dialog, and version 5 gives none.
        assertEquals(null, updateDialog(startWithAppVersion("5")));
    }
}
