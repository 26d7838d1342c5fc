/*
 * Checks that a chat which reaches the phone only as a WhatsApp-style notification gets the bot's
 * answer through that notification's reply action and not by SMS. whatsApp builds a notification
 * posted by the package "com.whatsapp" with a Reply action that carries a RemoteInput. The
 * listener service is fed the notification directly. lastReply then finds the reply text in the
 * broadcasts the app sent to the reply PendingIntent.
 */
package com.android.messaging.receiver;

import static com.android.messaging.sms.AssistantHost.CALLER;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.android.messaging.AppDriver;
import com.android.messaging.sms.AssistantHost;
import com.android.messaging.util.BuglePrefs;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Chats that reach the phone only as another app's notifications, answered through the
 * notification's reply action.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNotificationListenerServiceTest {
    /**
     * Set in startBackend, passed to AssistantHost.setUp and stopped after all tests of the class.
     */
    static BackendStandIn BACKEND;

    /** In the test's process before the Application, which reads the backend's address as it starts the SDK. */
    @BeforeClass
    public static void startBackend() {
        BACKEND = AppDriver.startBackend();
    }
    /**
     * Action of the reply PendingIntent; lastReply picks out the app's reply broadcasts by it.
     */
    private static final String REPLY = "test.WHATSAPP_REPLY";

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    private static StatusBarNotification whatsApp(String from, String text) {
        Context app = AssistantHost.app();
        // Mutable so the sender can add the RemoteInput results to the intent when it fires the
        // reply.
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent(REPLY), PendingIntent.FLAG_MUTABLE);
        Notification notification = new Notification.Builder(app, "chats")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(from)
                .setContentText(text)
                .addAction(new Notification.Action.Builder(null, "Reply", reply)
                        .addRemoteInput(new RemoteInput.Builder("reply_text").setLabel("Reply").build()).build())
                .build();
        return new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 10001, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    private static String lastReply() {
        String reply = null;
        // Walks every broadcast in order and keeps the text of the last one with RemoteInput
        // results; other actions are ignored, and null means no reply was sent.
        for (Intent intent : shadowOf(AssistantHost.app()).getBroadcastIntents()) {
            Bundle results = REPLY.equals(intent.getAction()) ? RemoteInput.getResultsFromIntent(intent) : null;
            if (results != null) {
                reply = results.getCharSequence("reply_text").toString();
            }
        }
        return reply;
    }

    @Test
    public void whatsAppMessageGetsTheBotsReplyThroughTheReplyAction() throws Exception {
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT, AssistantHost.INCOMING_BOT);
        // Both app types are enabled, so the assistant covers WhatsApp as well as the default
        // type.
        BuglePrefs.getAppPrefs().setAssistantEnabledAppTypes(Arrays.asList(CallAssist.Type.DEFAULT, CallAssist.Type.WHATSAPP));
        MyNotificationListenerService listener = Robolectric.setupService(MyNotificationListenerService.class);

        listener.onNotificationPosted(whatsApp(CALLER, "Hello"));
        AppDriver.settle();

        String reply = lastReply();
        assertNotNull("no reply through the notification", reply);
        // The reply must hold both the greeting and the first menu item; the reply itself is the
        // failure message.
        assertTrue(reply, reply.contains("How can I help?") && reply.contains("1.  Opening hours"));
        // The same chat must not also get an answer by SMS.
        assertNull("a WhatsApp chat was answered by SMS", AssistantHost.awaitSms());
    }
}
