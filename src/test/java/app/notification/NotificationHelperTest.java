/*
 * Checks that showNotification, given both an icon and an image, posts a notification in
 * BigPictureStyle with the image as its picture. The image is 8 pixels wide and the icon 4, so the
 * width read back shows which bitmap became the picture.
 */
package app.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationHelperTest {

    @Test
    public void bothImagesGiveTheBigPictureStyle() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap image = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        NotificationHelper.showNotification(context, new kotlin.Pair<>("posts", "New posts"),
                "A new post", "Read it now", icon, image, null);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Robolectric's notification manager keeps what was posted, and this call posts just one,
        // read at index 0.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(8, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
    }
}
