/*
 * Opens the post detail screen in one of two ways: with the id of a post stored in the local
 * database, or with a post passed as JSON from a notification. It checks the displayed fields,
 * whether the image and the link button are visible, bookmark toggling with its icon, and opening
 * the link. open builds the intent with a single extra and runs the activity through setup. icon
 * reports which drawable resource the bookmark icon was created from.
 */
package com.zalravan.thapyaykhak.screens.activities.post_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ServiceHub;
import databinding.ActivityPostDetailBinding;
import post.Post;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
        // A new database per test, placed in ServiceHub, keeps posts and bookmarks from carrying
        // over between tests.
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    private static PostDetailActivity open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
    }

    private static int icon(ActivityPostDetailBinding binding) {
        // Comparing resource ids tells the filled bookmark icon from the outlined one.
        return shadowOf(binding.icBookmark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storedPostIsShownBookmarkedAndItsLinkOpened() {
        // The image path points to a missing file, yet the image view is still expected to be
        // visible. The post also has a link.
        ServiceHub.database.postDao().insert(new Post("7", "Seven lines", null, "/missing/7.png", null, "2024-01-07",
                null, "text", "free", "poems", null, "Poet", "https://thapyaykhak.example/posts/7", 7));
        PostDetailActivity activity = open("post_id", "7");
        ActivityPostDetailBinding binding = activity.getBinding();
        // A stored post loads asynchronously, so the test waits for the author name first.
        TestApp.await(() -> "Poet".contentEquals(binding.tvPostDetailName.getText()));

        assertEquals("Poet", binding.tlPostDetail.getTitle().toString());
        // The tag is shown with a leading #.
        assertEquals("#poems", binding.tvPostDetailUserName.getText().toString());
        assertEquals("Seven lines", binding.tvPostDetailContent.getText().toString());
        assertEquals(View.VISIBLE, binding.ivPostDetailImage.getVisibility());
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(binding));

        // Each click toggles the bookmark. The first click adds it and fills the icon, and the
        // second removes it and restores the outline.
        binding.icBookmark.performClick();
        assertNotNull(ServiceHub.database.bookmarkDao().getByPostId("7"));
        assertEquals(R.drawable.ic_baseline_bookmark_24, icon(binding));
        binding.icBookmark.performClick();
        assertNull(ServiceHub.database.bookmarkDao().getByPostId("7"));
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(binding));

        // A post with a link shows the see-more button, which opens that link through a view
        // intent.
        assertEquals(View.VISIBLE, binding.fabPostDetailSeeMore.getVisibility());
        binding.fabPostDetailSeeMore.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://thapyaykhak.example/posts/7"), browser.getData());
    }

    @Test
    public void notificationPostWithoutImageOrLinkIsShownWholeAndBookmarkedThoughNotStored() {
        // The notification JSON has no image or link fields, and this post is not in the database.
        PostDetailActivity activity = open("post_from_notification",
                "{\"id\":\"9\",\"content\":\"Pushed\",\"tag\":\"news\",\"userTitle\":\"Editor\",\"idNumeric\":9}");
        ActivityPostDetailBinding binding = activity.getBinding();

        assertEquals("Editor", binding.tvPostDetailName.getText().toString());
        assertEquals("#news", binding.tvPostDetailUserName.getText().toString());
        assertEquals("Pushed", binding.tvPostDetailContent.getText().toString());
        // Without an image or a link, both the image and the see-more button are hidden.
        assertEquals(View.GONE, binding.ivPostDetailImage.getVisibility());
        assertEquals(View.GONE, binding.fabPostDetailSeeMore.getVisibility());

        // Bookmarking this post also stores the post itself, which a bookmark needs, as
        // LattSaungDbTest shows.
        binding.icBookmark.performClick();
        assertEquals("Pushed", ServiceHub.database.postDao().getById("9").content);
        assertNotNull(ServiceHub.database.bookmarkDao().getByPostId("9"));
        assertEquals(R.drawable.ic_baseline_bookmark_24, icon(binding));
        binding.icBookmark.performClick();
        assertNull(ServiceHub.database.bookmarkDao().getByPostId("9"));
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(binding));
    }
}
