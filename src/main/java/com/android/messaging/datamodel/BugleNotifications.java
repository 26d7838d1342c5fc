package com.android.messaging.datamodel;

import android.app.NotificationManager;
import android.database.Cursor;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.receiver.MyFirebaseMessagingService;

/**
 * The notification of unread incoming messages.
 */
public class BugleNotifications {
    /** The coverage flag of update() for the new-message notification. */
    public static final int UPDATE_MESSAGES = 1;
    /** The id of the new-message notification, for cancel(). */
    public static final int MESSAGES_NOTIFICATION_ID = 0;

    /**
     * Shows the latest unread incoming message, or removes the
     * notification when there is none.
     *
     * @param silent only refresh a notification already shown, without alerting anew
     * @param coverage what to update, UPDATE_MESSAGES
     */
    public static void update(final boolean silent, final int coverage) {
        // coverage is a bit mask; without UPDATE_MESSAGES nothing changes.
        if ((coverage & UPDATE_MESSAGES) == 0) {
            return;
        }
        // Unread messages with a status of at least BUGLE_STATUS_INCOMING_COMPLETE, newest
        // received first. Only the first row is shown.
        try (Cursor cursor = DataModel.get().getDatabase().query("conversation_message_view",
                new String[] {"sender_full_name", "sender_display_destination", "text"},
                "read=0 AND message_status>=?",
                new String[] {String.valueOf(MessageData.BUGLE_STATUS_INCOMING_COMPLETE)},
                "received_timestamp DESC", null)) {
            // With nothing unread the notification is removed, even on a silent update.
            if (!cursor.moveToFirst()) {
                cancel(MESSAGES_NOTIFICATION_ID);
                return;
            }
            // A silent update only refreshes a notification still on screen. It does not bring
            // back one that was dismissed or never shown.
            if (silent && !isShown(MESSAGES_NOTIFICATION_ID)) {
                return;
            }
            // When there is no full name, the sender's display destination is shown instead.
            final String sender = TextUtils.isEmpty(cursor.getString(0)) ? cursor.getString(1)
                    : cursor.getString(0);
            MyFirebaseMessagingService.postDefaultStyleNotification(null,
                    sender + ": " + cursor.getString(2), MESSAGES_NOTIFICATION_ID);
        }
    }

    public static void cancel(final int notificationId) {
        NotificationManagerCompat.from(Factory.get().getApplicationContext()).cancel(notificationId);
    }

    private static boolean isShown(final int notificationId) {
        final NotificationManager manager = Factory.get().getApplicationContext()
                .getSystemService(NotificationManager.class);
        for (final StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == notificationId) {
                return true;
            }
        }
        return false;
    }
}
