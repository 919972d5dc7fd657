/*
 * Runs the Room database under Robolectric to check that bookmarks depend on posts. A bookmark
 * needs an existing post, and removing the bookmark leaves the post in place. Each test resets the
 * singleton and closes its instance afterwards, so every test works on its own database.
 */
package com.seldenix.shared.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bookmark.Bookmark;
import post.Post;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LattSaungDbTest {

    private LattSaungDb db;

    /**
     * Builds a post whose fields are derived from the id. The id must be a digit string, because
     * it is also parsed into the final numeric field.
     */
    static Post post(String id, String tag) {
        return new Post(id, "content " + id, null, "img" + id, null, "2024-01-0" + id, null, "text", "free", tag, null, "user", null, Integer.parseInt(id));
    }

    @Before
    public void setUp() {
        // Room's background work runs inline, as the app's observers would see it settle.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // Clearing the cached instance makes getInstance build a new database instead of reusing
        // one from an earlier test.
        LattSaungDb.INSTANCE = null;
        db = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
        // Removing the delegate restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void bookmarksFollowTheirPost() {
        // A bookmark for post 9, which does not exist, violates a constraint, and nothing is
        // stored.
        assertThrows(SQLiteConstraintException.class, () -> db.bookmarkDao().insert(new Bookmark("9", 0)));
        assertEquals(0, db.bookmarkDao().getAll().size());

        db.postDao().insert(post("4", "news"));
        db.bookmarkDao().insert(new Bookmark("4", 0));
        // Deleting the bookmark removes it but leaves its post.
        db.bookmarkDao().deleteByPostId("4");
        assertNull(db.bookmarkDao().getByPostId("4"));
        assertNotNull(db.postDao().getById("4"));
    }
}
