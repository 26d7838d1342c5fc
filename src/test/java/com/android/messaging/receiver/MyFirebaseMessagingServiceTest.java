package com.android.messaging.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.messaging.AppDriver;
import com.android.messaging.sms.AssistantHost;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.belravan.backend.BackendStandIn;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push from the backend: its notification, and the main window when the user taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    static BackendStandIn BACKEND;

    /** In the test's process before the Application, which reads the backend's address as it starts the SDK. */
    @BeforeClass
    public static void startBackend() {
        BACKEND = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void pushShowsItsNotificationAndTapOpensTheMainWindow() throws Exception {
        shadowOf(AssistantHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle push = new Bundle();
        push.putString("from", "YOUR_FCM_SENDER_ID");
        push.putString("type", "push_message");
        push.putString("message", "Your assistant answered 3 calls today");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager notifications = AssistantHost.app().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your assistant answered 3 calls today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(AssistantHost.app()).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
