/*
 * Starts MainActivity against BackendStub and covers the home list, the interstitial shown before
 * a post opens, the case of a failed ad load, the empty state, a post id that is not a number, and
 * bookmarking through the see-more sheet. setUp keeps the stub's original post array and tearDown
 * puts it back, because some tests replace stub.posts and homeWithPosts expects three served
 * posts. Each test starts with a database built anew in ServiceHub.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenAd;

import app.bookmark.BookmarkFragment;
import app.repository.ServiceHub;

import backend.BackendStub;

import bottomsheet.PostSeeMoreBottomSheet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;
import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.Prefs;
import testing.TestApp;

import static com.zalravan.thapyaykhak.screens.activities.main.MainActivityTest.start;
import static com.zalravan.thapyaykhak.screens.activities.main.MainActivityTest.tab;

/** The home and bookmark tabs and the see-more sheet, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendStub stub;
    private JsonArray servedPosts;

    @Before
    public void setUp() {
        stub = TestApp.start();
        servedPosts = stub.posts;
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // This restores the array saved in setUp, undoing any replacement a test made, so the next
        // test is served the original posts.
        stub.posts = servedPosts;
    }

    private static RecyclerView list(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static String title(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return ((android.widget.TextView) holder.itemView.findViewById(R.id.tvPostTitle)).getText().toString();
    }

    /**
     * The count of three matches the posts served by default, so a test that changed stub.posts
     * must not call this.
     */
    private static RecyclerView homeWithPosts(MainActivity activity) {
        RecyclerView home = list(activity, R.id.rvHomePosts);
        TestApp.await(() -> home.getAdapter().getItemCount() == 3);
        TestApp.idleFor(0);
        return home;
    }

    /** Opens the see-more sheet of a row and taps its one choice. */
    private static void chooseInSheet(MainActivity activity, RecyclerView list, int row, String choice) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnPostOptions).performClick();
        TestApp.idleFor(0);
        // The sheet is found by its fragment tag, and it must be showing once the options button's
        // click has been idled.
        PostSeeMoreBottomSheet sheet = (PostSeeMoreBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("PostSeeMoreBottomSheet");
        View row0 = sheet.requireView().findViewById(R.id.vpSeeMoreBookmark);
        // The label of the first choice is asserted before the click, so a sheet showing the other
        // choice fails here instead of doing the wrong action.
        assertEquals(choice, ((android.widget.TextView) row0.findViewById(R.id.tvPostSeeMore)).getText().toString());
        row0.performClick();
        TestApp.idleFor(20);
    }

    @Test
    public void homeListsTheServedPostsAndATapOpensThePostAfterTheInterstitial() {
        MainActivity activity = start();
        RecyclerView home = homeWithPosts(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.vpHomeEmpty).getVisibility());
        assertEquals("Notes on painting", title(home, 0));

        // Nothing starts right after the tap; the post screen opens only once the interstitial
        // dialog is dismissed.
        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        TestApp.idleFor(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("post_id"));
        // After one ad has been shown, the value stored under "points" reads 1.
        assertEquals(Integer.valueOf(1), Prefs.get(0, "points"));

        // When no ad loads, the error shows in a snackbar and the post still opens, unmarked.
        FullScreenAd.failLoads = true;
        try {
            home.findViewHolderForAdapterPosition(0).itemView.performClick();
            TestApp.idleFor(0);
            TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("No ad to show for interstitial-unit", snackbar.getText().toString());
            // Row 0 opens post "3", which is the id of the "Notes on painting" row listed first.
            assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("post_id"));
            // The points stay at 1, so a failed ad load adds nothing.
            assertEquals(Integer.valueOf(1), Prefs.get(0, "points"));
        } finally {
            // The flag is static, so it is cleared in finally to let later tests load ads again,
            // even when an assertion above fails.
            FullScreenAd.failLoads = false;
        }
    }

    @Test
    public void homeShowsItsEmptyStateWithoutPosts() {
        stub.posts = new JsonArray();
        MainActivity activity = start();
        // With an empty array served, the test idles for a fixed time instead of waiting on a
        // count, because the count it expects, zero, is also the count before loading.
        TestApp.idleFor(200);
        assertEquals(0, list(activity, R.id.rvHomePosts).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vpHomeEmpty).getVisibility());
    }

    @Test
    public void aNonNumericPostIdLeavesTheStoredPostsAsTheyWere() {
        MainActivity activity = start();
        homeWithPosts(activity);
        // A deep copy is needed because servedPosts and stub.posts are the same array; changing
        // the element in place would alter the posts that tearDown puts back.
        JsonObject odd = stub.posts.get(0).getAsJsonObject().deepCopy();
        odd.addProperty("id", "4a");
        stub.posts = new JsonArray();
        stub.posts.add(odd);
        List<Throwable> errors = new ArrayList<>();
        // The load reports its error to RxJavaPlugins, and the finally block removes the handler
        // whether or not the wait succeeds.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            new HomeViewModel().loadData(activity);
            TestApp.await(() -> !errors.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // The cause shows the id "4a" was parsed as a number and failed.
        assertTrue(errors.get(0).getCause() instanceof NumberFormatException);
        assertNull(ServiceHub.database.postDao().getById("4a"));
        // Post "1" keeps its stored content, so the failed load neither cleared nor replaced rows
        // already in the database.
        assertEquals("Welcome to the reader", ServiceHub.database.postDao().getById("1").content);
    }

    @Test
    public void bookmarkedPostsShowNewestFirstOnTheBookmarkTabUntilRemoved() {
        MainActivity activity = start();
        RecyclerView home = homeWithPosts(activity);
        // Home row 2 is bookmarked first and row 0 second, so newest-first order puts row 0's post
        // at the top of the bookmark list.
        chooseInSheet(activity, home, 2, "Bookmark");
        chooseInSheet(activity, home, 0, "Bookmark");

        activity.getBinding().bottomNav.setSelectedItemId(R.id.bookmarksNav);
        TestApp.idleFor(0);
        RecyclerView bookmarks = list(activity, R.id.rvBookMarks);
        TestApp.await(() -> bookmarks.getAdapter().getItemCount() == 2);
        TestApp.idleFor(0);
        assertTrue(tab(activity) instanceof BookmarkFragment);
        assertEquals("Notes on painting", title(bookmarks, 0));
        assertEquals("Welcome to the reader", title(bookmarks, 1));

        // The sheet on a bookmark row offers removal instead of bookmarking, and the list drops
        // from two rows to one.
        chooseInSheet(activity, bookmarks, 0, "Remove bookmark");
        TestApp.await(() -> bookmarks.getAdapter().getItemCount() == 1);
        TestApp.idleFor(0);
        assertEquals("Welcome to the reader", title(bookmarks, 0));
        chooseInSheet(activity, bookmarks, 0, "Remove bookmark");
        View empty = activity.findViewById(R.id.vpBookMarkEmpty);
        TestApp.await(() -> empty.getVisibility() == View.VISIBLE);
        // The list keeps the removed row; the empty view covers it whole.
        assertEquals(PixelFormat.OPAQUE, empty.getBackground().getOpacity());
        assertEquals(bookmarks.getHeight(), empty.getHeight());
    }
}
