/*
 * Posts a single high-priority notification, creating its channel first on Android O and later. A
 * picture layout is used only when both bitmaps are supplied, and a big-text layout otherwise. The
 * pending intent opens when the notification is tapped. Tapping also dismisses the notification.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalravan.thapyaykhak.R

object NotificationHelper {

    // channelInfo holds the channel id (first) and the channel name (second)
    @JvmStatic
    fun showNotification(
        context: Context,
        channelInfo: Pair<String, String>,
        title: String, text: String,
        largeIconBitmap: Bitmap?,
        imageBitmap: Bitmap?,
        intent: PendingIntent?
    ) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // Channels exist only from Android O on. Creating the channel on every call is harmless
        // because an existing channel with the same id is kept. So the importance set here only
        // takes effect the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                channelInfo.first,
                channelInfo.second,
                importance
            )
            notificationManager.createNotificationChannel(channel)
        }

        val style: NotificationCompat.Style
        // Both bitmaps are required for the picture style. For example, an image with a null large
        // icon falls through to BigTextStyle, and the image is dropped.
        if (imageBitmap!=null && largeIconBitmap!=null) {
            val bigPicture = NotificationCompat.BigPictureStyle()
            bigPicture.bigPicture(imageBitmap)
            bigPicture.bigLargeIcon(largeIconBitmap)
            bigPicture.setSummaryText(text)
            bigPicture.setBigContentTitle(title)
            style = bigPicture
        }
        else {
            val bigText = NotificationCompat.BigTextStyle()
            bigText.setSummaryText(title)
            bigText.setBigContentTitle(title)
            bigText.bigText(text)
            style = bigText
        }

        val builder = NotificationCompat.Builder(context, channelInfo.first).apply {
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(text)
            setContentIntent(intent)
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setStyle(style)
            // Priority matters only below Android O, where channel importance does not apply.
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        // The id is the current millis truncated to Int. Two notifications posted in the same
        // millisecond get the same id, and the second replaces the first.
        val id = System.currentTimeMillis().toInt()
        notificationManager.notify(id, builder.build())
    }
}
