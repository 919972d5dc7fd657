/*
 * Starts MainActivity, switches to the categories tab and follows one tap into
 * CategoryDetailActivity and a second tap from there into PostDetailActivity. At each step it
 * checks the target class and the extra on the captured intent. Before each test, setUp starts
 * TestApp and gives ServiceHub a database built for the current application, so data from earlier
 * tests is not shared.
 */
package app.categories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.ServiceHub;

import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.category_detail.CategoryDetailActivity;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivityTest;
import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.TestApp;

/** The categories tab and category detail, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    @Before
    public void setUp() {
        TestApp.start();
        // Nulling the singleton before getInstance makes that call build the database anew for
        // this test's application instead of reusing one held from an earlier test.
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The row must already be bound; findViewHolderForAdapterPosition returns null for a row that
     * is not laid out, and this line then throws a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabListsTheServedCategoriesAndATapOpensTheirPosts() {
        MainActivity activity = MainActivityTest.start();
        // Post "2" being in the database shows the initial load has been stored before the tab is
        // switched, and the same id is checked again at the end of the test.
        TestApp.await(() -> ServiceHub.database.postDao().getById("2") != null);
        activity.getBinding().bottomNav.setSelectedItemId(R.id.categoriesNav);
        TestApp.idleFor(0);
        RecyclerView categories = activity.findViewById(R.id.rvCategories);
        // Three adapter items only show that the data has arrived, so one more idle pass runs
        // before any row is read through its view holder.
        TestApp.await(() -> categories.getAdapter().getItemCount() == 3);
        TestApp.idleFor(0);
        assertEquals("News", text(categories, 0, R.id.tvCategoryName));

        // The tap brings up a dialog first, and the test dismisses it before it reads the intent
        // the activity started.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        TestApp.idleFor(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 is sent on as the tag "poems" in the "category_tag" extra, and the detail screen
        // lists its posts by that tag.
        assertEquals("poems", opened.getStringExtra("category_tag"));

        // The detail activity is built from the captured intent, so it receives the same extras
        // the category tap put there.
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, opened).setup().get();
        RecyclerView posts = detail.findViewById(R.id.rvCategoryPosts);
        TestApp.await(() -> posts.getAdapter().getItemCount() == 1);
        TestApp.idleFor(0);
        assertEquals("A short poem", text(posts, 0, R.id.tvPostTitle));
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", post.getStringExtra("post_id"));
    }
}
