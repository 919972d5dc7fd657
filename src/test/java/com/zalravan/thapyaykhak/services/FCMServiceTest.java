package com.zalravan.thapyaykhak.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.BackendStub;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private BackendStub backend;
    private FCMService service;

    @Before
    public void setUp() {
        backend = TestApp.start();
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called on it directly.
        service = Robolectric.setupService(FCMService.class);
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Builds a message with a single data entry, so each test controls exactly which key the
     * service sees.
     */
    private static RemoteMessage message(String key, String value) {
        return new RemoteMessage.Builder("sender@push").addData(key, value).build();
    }

    @Test
    public void aPostMessageNotifiesAndOpensThePost() {
        String json = "{\"id\":\"7\",\"content\":\"Fresh news\",\"userTitle\":\"Editor\",\"tag\":\"news\"}";
        service.onMessageReceived(message("post", json));

        Notification notification = notifications().get(0);
        assertEquals("com.zalravan.thapyaykhak.posts", notification.getChannelId());
        assertEquals("Editor", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh news", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow gives back the intent wrapped in the notification's PendingIntent, so its
        // target and extras can be checked without firing it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PostDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra must be the message's JSON string unchanged, not a re-serialised copy.
        assertEquals(json, intent.getStringExtra("post_from_notification"));
    }

    @Test
    public void otherMessagesPostNothingAndAPostWithoutFieldsSaysSomethingWrong() {
        // A data key other than "post" is ignored, so the list stays empty and the next get(0) can
        // only be the malformed post's notification.
        service.onMessageReceived(message("news", "{}"));
        assertEquals(0, notifications().size());

        // JSON without id, content or userTitle still gives a notification, with "Something Wrong"
        // as both title and text.
        service.onMessageReceived(message("post", "{\"unexpected\":true}"));
        Notification notification = notifications().get(0);
        assertEquals("Something Wrong", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Something Wrong", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aNewTokenIsRegisteredWithTheBackendAndTheResultLogged() {
        service.onNewToken("token-1");

        // Registration runs in the background and writes to the "OKOK" tag only once it has a
        // result, so waiting for that log entry also means the backend has seen the token.
        TestApp.await(() -> ShadowLog.getLogsForTag("OKOK").size() > 0);
        assertTrue(backend.tokens.contains("token-1"));
        // The first log message under the tag is the result of the registration call, "true" when
        // the backend accepted the token.
        assertEquals("true", ShadowLog.getLogsForTag("OKOK").get(0).msg);
    }
}
