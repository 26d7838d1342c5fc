package com.android.messaging.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.android.messaging.AppDriver;
import com.android.messaging.sms.AssistantHost;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.belravan.backend.BackendStandIn;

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
    /**
     * Set in startBackend and stopped after all tests of the class.
     */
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
        // Without this grant the app could not post the notification that is checked below.
        shadowOf(AssistantHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // as Play services hands a high-priority push to the app
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(AssistantHost.app().getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "YOUR_FCM_SENDER_ID").putExtra("google.message_id", "0:1")
                .putExtra("type", "push_message").putExtra("message", "Your assistant answered 3 calls today");
        AssistantHost.app().sendBroadcast(push);
        // Idling the main looper delivers the broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // the platform starts the service the receiver asked for
        Intent started = null;
        // Polls up to 100 times for the started service with the MESSAGING_EVENT action, skipping
        // other started services. It sleeps 50 ms only when none is queued.
        for (int i = 0; i < 100 && (started == null || !"com.google.firebase.MESSAGING_EVENT".equals(started.getAction())); i++) {
            started = shadowOf(AssistantHost.app()).getNextStartedService();
            Thread.sleep(started == null ? 50 : 0);
        }
        // Creates the service and runs one start command with flags 0 and start id 1, as the
        // platform would for the intent found above.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);

        NotificationManager notifications = AssistantHost.app().getSystemService(NotificationManager.class);
        // Up to 100 rounds of idling and 50 ms sleeps while the notification is posted.
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your assistant answered 3 calls today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent acts as the user's tap on the notification.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(AssistantHost.app()).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
