package com.seldenix.shared.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bookmark.Bookmark;
import category.Content;
import category.OverviewCategory;
import post.Post;
import profile.ProfileEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LattSaungDbTest {

    private LattSaungDb db;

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
        LattSaungDb.INSTANCE = null;
        db = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void writesThroughEveryDaoReadBack() {
        db.postDao().insertAll(Arrays.asList(post("1", "news"), post("2", "art")));
        db.categoryDao().insertAll(Arrays.asList(new OverviewCategory("news", new Content("News"), "d1", "img")));
        db.bookmarkDao().insert(new Bookmark("2", 0));
        ProfileEntity profile = new ProfileEntity(3, "dev", "a@b.c", "1", "Ann", 7, "gold", null, null, null, "key-1", "u1");
        db.profileDao().saveProfile(profile);

        Post read = db.postDao().getById("2");
        assertEquals("art", read.tag);
        assertEquals(2, read.idNumeric);
        assertEquals("2", db.bookmarkDao().getByPostId("2").postId);
        assertEquals("key-1", db.profileDao().getProfile().secretKey);
        assertEquals(Integer.valueOf(7), db.profileDao().getProfile().points);
        List<OverviewCategory> categories = observed(db.categoryDao().observeAll());
        assertEquals("News", categories.get(0).content.name);
        List<Post> tagged = observed(db.postDao().observeByTag("news"));
        assertEquals(1, tagged.size());
        assertEquals("1", tagged.get(0).id);
        assertEquals("Ann", ((ProfileEntity) observed(db.profileDao().observeProfile())).name);
    }

    @Test
    public void observedPostsChangeWhenARowIsInserted() {
        LiveData<List<Post>> posts = db.postDao().observeAll();
        List<List<Post>> seen = new ArrayList<>();
        posts.observeForever(seen::add);
        db.postDao().insert(post("1", "news"));
        db.postDao().insert(post("3", "news"));

        List<Post> last = seen.get(seen.size() - 1);
        assertEquals(2, last.size());
        // Highest numeric id first.
        assertEquals("3", last.get(0).id);
    }

    @Test
    public void bookmarksFollowTheirPost() {
        assertThrows(SQLiteConstraintException.class, () -> db.bookmarkDao().insert(new Bookmark("9", 0)));
        assertEquals(0, db.bookmarkDao().getAll().size());

        db.postDao().insert(post("4", "news"));
        db.bookmarkDao().insert(new Bookmark("4", 0));
        db.bookmarkDao().deleteByPostId("4");
        assertNull(db.bookmarkDao().getByPostId("4"));
        assertNotNull(db.postDao().getById("4"));
    }

    @SuppressWarnings("unchecked")
    static <T> T observed(LiveData data) {
        Object[] value = new Object[1];
        data.observeForever(v -> value[0] = v);
        return (T) value[0];
    }
}
