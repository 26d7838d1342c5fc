package com.android.messaging.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.sms.CallAssistantExternalAppManager;
import com.android.messaging.sms.ICallAssistantListener;
import com.android.messaging.sms.MmsSmsUtils;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys.AppPackageNames;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lets the assistant answer chats that reach the phone only as notifications: WhatsApp and other
 * messengers, and RCS chats of a default messenger that is another app. A new message in a
 * one-to-one chat goes through the assistant, and its answer is sent through the reply action of
 * the notification.
 */
public class MyNotificationListenerService extends NotificationListenerService {
    /**
     * Guards the stored ids of messages already answered, which CallAssistantManager.SmsReceiver
     * updates too, so each message is answered once.
     */
    public static final ReentrantLock processedMsgIdsLock = new ReentrantLock();

    /**
     * Messengers whose notifications are answered, each with the assistant type whose settings
     * apply to it.
     */
    private static final Map<String, CallAssist.Type> APP_TYPES = new HashMap<>();
    static {
        APP_TYPES.put(AppPackageNames.WHATSAPP_PACK_NAME, CallAssist.Type.WHATSAPP);
        APP_TYPES.put(AppPackageNames.WHATSAPP_BUSINESS_PACK_NAME, CallAssist.Type.WHATSAPP_BUSINESS);
        APP_TYPES.put(AppPackageNames.FACEBOOK_MESSENGER_PACK_NAME, CallAssist.Type.FB_MESSENGER);
        APP_TYPES.put(AppPackageNames.INSTAGRAM_PACK_NAME, CallAssist.Type.INSTAGRAM);
    }
    /**
     * Default SMS apps whose chats are answered from their notifications.
     */
    private static final List<String> RCS_MESSENGERS = Arrays.asList(AppPackageNames.S_MESSENGER_PACK_NAME,
            AppPackageNames.G_MESSENGER_PACK_NAME, AppPackageNames.V_MESSENGER_PACK_NAME,
            AppPackageNames.M_MESSENGER_PACK_NAME);
    /** The last answer sent per chat, so the chat's notification showing it is not taken as new. */
    private static final Map<String, String> sLastReplies = new HashMap<>();

    /** True when the default SMS app is not Google's messenger. */
    public static boolean isNotGoogleDefaultMessenger() {
        return !AppPackageNames.G_MESSENGER_PACK_NAME.equals(defaultSmsPackage());
    }

    /**
     * True when the default SMS app is another app with RCS chats, whose messages reach this app
     * only through its notifications.
     */
    public static boolean isNotRCSDefaultMessenger() {
        return RCS_MESSENGERS.contains(defaultSmsPackage());
    }

    private static String defaultSmsPackage() {
        return Telephony.Sms.getDefaultSmsPackage(Factory.get().getApplicationContext());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        final String pkg = sbn.getPackageName();
        // A listed messenger wins. The default SMS app counts only when it is in RCS_MESSENGERS,
        // and anything else is ignored.
        final CallAssist.Type type = APP_TYPES.containsKey(pkg) ? APP_TYPES.get(pkg)
                : pkg.equals(defaultSmsPackage()) && isNotRCSDefaultMessenger() ? CallAssist.Type.DEFAULT : null;
        final Notification notification = sbn.getNotification();
        final Bundle extras = notification.extras;
        // Group summaries repeat the messages of single chats, and group conversations are never
        // answered, so only one-to-one chats pass.
        if (type == null || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                || extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
                || !BuglePrefs.getAppPrefs().getAssistantEnabledAppTypes().contains(type)) {
            return;
        }
        // Notifications from before the assistant was enabled for this type are ignored. Null
        // means there is no such limit.
        final Long enabledTime = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes().get(type);
        final CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        final CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        final Notification.Action replyAction = findReplyAction(notification);
        if (replyAction == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(text)
                || (enabledTime != null && notification.when < enabledTime)) {
            return;
        }
        // The chat key includes the type, so the same title in two apps counts as two chats.
        final String chat = type + ":" + title;
        final String message = text.toString();
        // The messenger reposts the chat with the sent answer as its latest text, and that repost
        // must not be answered.
        if (message.equals(sLastReplies.get(chat))) {
            return;
        }
        final String number = senderNumber(title.toString());
        // an SMS the default messenger also stored keeps the id CallAssistantManager.SmsReceiver gives it
        final MmsSmsUtils.RCSMsg stored = type == CallAssist.Type.DEFAULT
                ? MmsSmsUtils.findMsgInInbox(number, message, null, false, enabledTime, null) : null;
        // Without a stored SMS, the id combines the notification key, its time and the text. A
        // repost of the same message matches, while a new message gets a new id.
        final String messageId = stored != null ? stored.getMessageGenID()
                : sbn.getKey() + ":" + notification.when + ":" + message.hashCode();
        // The message is marked before the answer is requested, so a second post of the same
        // message is dropped even while the first is still being answered.
        if (!markProcessed(type, messageId)) {
            LogUtil.d("CallAST", "notification listener: already processed " + messageId);
            return;
        }
        final Context context = getApplicationContext();
        final CallAssistantExternalAppManager manager = new CallAssistantExternalAppManager();
        manager.setAssistanceType(type);
        manager.setCallAssistantListener(new ICallAssistantListener() {
            @Override
            public void onReadyToSentSmsText(String to, String reply, MessageAssistantData data) {
                // The answer is recorded before it is sent, so it is already known when the
                // messenger reposts the chat.
                sLastReplies.put(chat, reply);
                sendReply(context, replyAction, reply);
            }

            @Override
            public void onSentSmsMessage(ConversationMessageData message, MessageAssistantData data) {
            }

            @Override
            public void onFailedToCreateSmsMessage(String to, String text) {
            }
        });
        manager.onReceiveSmsMessage(-1, null, number, message);
    }

    /** Records the message as answered; false when it already was. */
    private static boolean markProcessed(CallAssist.Type type, String messageId) {
        // The read, change and write of the stored ids happen under the lock, so an update from
        // the SMS path cannot be lost in between.
        processedMsgIdsLock.lock();
        try {
            final Map<CallAssist.Type, List<String>> processed = BuglePrefs.getAppPrefs().getAssistantAppProcessedMsgs();
            // The edit is made on a copy, and the result is stored back whole.
            final List<String> ids = new ArrayList<>(processed.containsKey(type) ? processed.get(type) : new ArrayList<>());
            if (ids.contains(messageId)) {
                return false;
            }
            // the same 500 entry cap as the SMS path
            if (ids.size() >= 500) {
                // The oldest id is dropped first.
                ids.remove(0);
            }
            ids.add(messageId);
            processed.put(type, ids);
            BuglePrefs.getAppPrefs().setAssistantAppProcessedMsgs(processed);
            return true;
        } finally {
            processedMsgIdsLock.unlock();
        }
    }

    /**
     * Returns the first action whose first remote input takes free text, or null when there is
     * none.
     */
    private static Notification.Action findReplyAction(Notification notification) {
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                final RemoteInput[] inputs = action.getRemoteInputs();
                if (inputs != null && inputs.length > 0 && inputs[0].getAllowFreeFormInput()) {
                    return action;
                }
            }
        }
        return null;
    }

    private static void sendReply(Context context, Notification.Action action, String reply) {
        final Bundle results = new Bundle();
        for (RemoteInput input : action.getRemoteInputs()) {
            // The answer goes under every input of the action, not only the first.
            results.putCharSequence(input.getResultKey(), reply);
        }
        final Intent fillIn = new Intent();
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), fillIn, results);
        try {
            action.actionIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            LogUtil.w("CallAST", "notification listener: reply action cancelled");
        }
    }

    /**
     * The number of the chat's sender: the title when it is a number, else the number of the
     * contact of that name, else the title itself.
     */
    private String senderNumber(String title) {
        if (MmsSmsUtils.isPhoneNumber(title)) {
            return title;
        }
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?", new String[] {title}, null)) {
            // When several contacts share the name, the first row's number is used. Lookup errors,
            // such as a missing contacts permission, fall back to the title.
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtil.d("CallAST", "notification listener: no contacts lookup " + e);
        }
        return title;
    }
}
