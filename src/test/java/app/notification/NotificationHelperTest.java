package app.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationHelperTest {

    @Test
    public void showNotificationCreatesTheChannelAndPostsTheNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper.showNotification(context, new kotlin.Pair<>("posts", "New posts"),
                "A new post", "Read it now", null, null, null);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("posts").getImportance());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A new post", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it now", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}
