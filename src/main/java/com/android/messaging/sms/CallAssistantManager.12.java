package com.android.messaging.sms;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.messaging.BugleApplication;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleNotifications;
import com.android.messaging.datamodel.action.SendMessageAction;
import com.android.messaging.mmslib.pdu.GenericPdu;
import com.android.messaging.mmslib.pdu.PduHeaders;
import com.android.messaging.mmslib.pdu.PduParser;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallAssistantManager implements ICallAssistantManager {

    public static class CallServiceReceiver extends BroadcastReceiver {
        private static final int CORE_POOL_SIZE = 8;
        /**
         * Shared by both receivers. With DiscardOldestPolicy, a rejected task drops the oldest
         * queued task instead of throwing.
         */
        public static final ScheduledThreadPoolExecutor THREAD_POOL_EXECUTOR = new ScheduledThreadPoolExecutor(
                CORE_POOL_SIZE, new SendMessageAction.ProcessPriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!OsUtil.hasAllRequiredPermissions()) {
                LogUtil.d("CallAST", "call log and sms permissions are off");
                return;
            }
            if (intent.getExtras() == null) {
                LogUtil.d("CallAST", "onReceive call: no intent extras");
                return;
            }
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            int telephonyState;
            // An unknown state string is treated as idle. A missing EXTRA_STATE is not guarded and
            // would throw here.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                telephonyState = TelephonyManager.CALL_STATE_IDLE;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                telephonyState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                telephonyState = TelephonyManager.CALL_STATE_RINGING;
            } else {
                telephonyState = TelephonyManager.CALL_STATE_IDLE;
            }

            // Broadcasts without an incoming number are ignored, so onCallStateChanged always gets
            // a non-empty number.
            if (TextUtils.isEmpty(number)) {
                LogUtil.d("CallAST", "fresh onReceive: " + telephonyState + " when number is " + number + " -> ignore");
                return;
            }

            LogUtil.d("CallAST", "fresh onReceive: " + telephonyState + " when number is " + number + " -> handle state");
            onCallStateChanged(context, telephonyState, number);
        }
    }

    public static class SmsReceiver extends BroadcastReceiver {

        private static final String EXTRA_SUB_ID = "subscription";
        private static final String EXTRA_ERROR_CODE = "errorCode";

        @Override
        public void onReceive(final Context context, Intent intent) {
            // When this app is the default SMS app, this receiver does nothing and returns
            // immediately.
            if (OsUtil.isDefaultSMS()) {
                LogUtil.d("CallAST", "SmsReceiver: app is default sms -> ignore");
                return;
            }

            LogUtil.d("CallAST", "SmsReceiver: received sms with intent " + intent.getAction());

            final Context fContext = Factory.get().getApplicationContext();
            final ContentValues messageValues;

            // Only SMS_RECEIVED and MMS WAP push intents are handled; other actions fall through
            // with no effect.
            if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
                if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                    LogUtil.d("CallAST", "no user or guest on dual sim with intent " + intent.getAction());
                    return;
                }

                if (!PhoneUtils.getDefault().isSmsEnabled() || !OsUtil.hasAllRequiredPermissions()) {
                    LogUtil.d("CallAST", "SmsReceiver: some sms permissions off on sms with intent " + intent.getAction());
                    return;
                }

                syncDataOnce(null, false);
                if (intent.getExtras() != null) {
                    final SmsMessage[] messages = com.android.messaging.receiver.SmsReceiver.getMessagesFromIntent(intent);
                    if (messages == null || messages.length < 1) {
                        LogUtil.d("CallAST", "SmsReceiver: messages array is invalid from " + intent.getAction());
                        return;
                    }
                    final int error = intent.getIntExtra(EXTRA_ERROR_CODE, -1);

                    // If the platform subscription extra is absent, the sub ID is derived from the
                    // intent through PhoneUtils.
                    int foundSubId = intent.getIntExtra("android.telephony.extra.SUBSCRIPTION_INDEX", -1);
                    if (foundSubId == -1) {
                        LogUtil.d("CallAST", "SmsReceiver: intent subId is invalid = " + foundSubId);
                        foundSubId = PhoneUtils.getDefault().getEffectiveIncomingSubIdFromSystem(intent, EXTRA_SUB_ID);
                    }
                    final int subId = foundSubId;
                    final int assistantRegisteredPhoneSimSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                    LogUtil.d("CallAST", "SmsReceiver: getAssistantRegisteredPhoneSimSubId = " + assistantRegisteredPhoneSimSubId);

                    final int activeSubscriptionCount = PhoneUtils.getDefault().getActiveSubscriptionCount();
                    final boolean isDualSim = activeSubscriptionCount > 1;
                    LogUtil.d("CallAST", "SmsReceiver: isDualSim = " + isDualSim + "; foundSubId=" + subId);
                    // Messages are only handled when they arrive on the SIM the assistant is
                    // registered on. On single SIM, a mismatch or an unset ID is tolerated and
                    // processing continues; on dual SIM it stops here. An unset ID (-1) is
                    // initialized first, but this message is still checked against -1.
                    if (assistantRegisteredPhoneSimSubId == -1 || subId != assistantRegisteredPhoneSimSubId) {
                        if (assistantRegisteredPhoneSimSubId == -1) {
                            LogUtil.d("CallAST", "SmsReceiver: unselected sub id -> initialize ");
                            BugleApplication.initializeAssistantSubId();
                        }
                        if (isDualSim) {
                            LogUtil.d("CallAST", "SmsReceiver: selected sub id is not same as sms subid: " + subId);
                            return;
                        }

                    }

                    messageValues = MmsUtils.parseReceivedSmsMessage(fContext, messages, error);

                    final String originalAddress = CallAssist.stripSeparators(messageValues.getAsString(Telephony.Sms.ADDRESS));
                    final String number = PhoneUtils.get(subId).getCanonicalBySimLocale(originalAddress);
                    // The sender must canonicalize to a phone number; alphanumeric or empty
                    // senders get no reply.
                    if (TextUtils.isEmpty(number) || !MmsSmsUtils.isPhoneNumber(number.trim())) {
                        LogUtil.d("CallAST", "SmsReceiver: origin number is not phone: " + number + ";" + originalAddress);
                        return;
                    }
                    CallAssistBot defaultMsgService = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                    // A missing bot setting counts as reply mode on; only an existing setting with
                    // the default-messenger mode off stops processing.
                    if (defaultMsgService != null && !defaultMsgService.hasDefaultMessengerReplyMode()) {
                        LogUtil.d("CallAST", "SmsReceiver: default messenger is off  : " + number);
                        return;
                    }

                    if (Objects.equals(number, "+15555550100")) {
                        LogUtil.d("CallAST", "no action on BE number");
                        return;
                    }
                    // cancel previous alarm
                    cancelFollowUpAlarm(number);

                    final String text = messageValues.getAsString(Telephony.Sms.BODY);
                    LogUtil.d("CallAST", "SmsReceiver: before running executor to look for: " + text);

                    long smsDelayTime = BuglePrefs.getAppPrefs().getSMSDelayTime();
                    LogUtil.d("CallAST", "extra sms delay is " + smsDelayTime);

                    CallServiceReceiver.THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                        @Override
                        public void run() {
                            Map<CallAssist.Type, Long> assistantEnabledAppTimes = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes();
                            final Long enabledTime = assistantEnabledAppTimes.get(CallAssist.Type.DEFAULT);
                            LogUtil.d("CallAST", "SmsReceiver: from enabledTime=" + enabledTime + " look for: " + text);
                            MmsSmsUtils.RCSMsg msg = MmsSmsUtils.findMsgInInbox(number, text, null, false, enabledTime, new ArrayList<>());
                            // A null result means the message was not found in the inbox since the
                            // enabled time; a sub ID of -2 is also treated as unusable, and no
                            // reply is sent.
                            if (msg == null || msg.getSubId() == -2) {
                                LogUtil.d("CallAST", "SmsReceiver: sub id or msg is not defined: " + msg);
                                return;
                            }
                            // The check-then-add on processed IDs must stay under this shared
                            // lock, because the notification listener updates the same stored
                            // list; without it, two paths could both see an ID as new and reply
                            // twice.
                            MyNotificationListenerService.processedMsgIdsLock.lock();
                            try {
                                final Map<CallAssist.Type, List<String>> processedMsgIds = BuglePrefs.getAppPrefs().getAssistantAppProcessedMsgs();
                                List<String> typeIds = processedMsgIds.get(CallAssist.Type.DEFAULT);
                                if (typeIds == null) {
                                    typeIds = new ArrayList<>();
                                }
                                if (typeIds.contains(msg.getMessageGenID())) {
                                    LogUtil.d("CallAST", "SmsReceiver: already processed message with id: " + msg.getMessageGenID());
                                    return;
                                }
                                LogUtil.d("CallAST", "SmsReceiver: not processed message with id: " + msg.getMessageGenID());
                                // The processed-ID list is capped at 500 entries; once full, the
                                // oldest entry (index 0) is dropped before the new one is added,
                                // so 500 stays the ceiling. A copy is made first so removal never
                                // touches the list instance returned from the prefs map.
                                if (typeIds.size() >= 500) {
                                    typeIds = new ArrayList<>(typeIds);
                                    typeIds.remove(0); // Trim to size
                                }
                                typeIds.add(msg.getMessageGenID());
                                processedMsgIds.put(CallAssist.Type.DEFAULT, typeIds);
                                BuglePrefs.getAppPrefs().setAssistantAppProcessedMsgs(processedMsgIds);
                            } finally {
                                MyNotificationListenerService.processedMsgIdsLock.unlock();
                            }
                            // The reply runs on the main looper; checkIfValidAndRespondToNumber
                            // decides whether the runnable that records the message is run.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Runnable runnable = () -> {
                                    Integer error = messageValues.getAsInteger(Telephony.Sms.ERROR_CODE);
                                    receiveSmsMessage(subId, error, number, text, false, null, data -> {
                                        BugleNotifications.cancel(0);
                                    });
                                };
                                checkIfValidAndRespondToNumber(fContext, number, false, true, CallAssist.Type.DEFAULT, runnable);
                            });
                        }
                    }, (smsDelayTime <= 0 ? 0 : smsDelayTime) + 500, TimeUnit.MILLISECONDS);
                }
            } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(intent.getAction())
                    && "application/vnd.wap.mms-message".equals(intent.getType())) {
                if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                    LogUtil.d("CallAST", "no user or guest on dual sim with mms intent " + intent.getAction());
                    return;
                }

                if (!PhoneUtils.getDefault().isSmsEnabled() || !OsUtil.hasAllRequiredPermissions()) {
                    LogUtil.d("CallAST", "some sms permissions off on sms with intent " + intent.getAction());
                    return;
                }

                syncDataOnce(null, false);
                int foundSubId = intent.getIntExtra("android.telephony.extra.SUBSCRIPTION_INDEX", -1);
                if (foundSubId == -1) {
                    foundSubId = PhoneUtils.getDefault().getEffectiveIncomingSubIdFromSystem(intent, EXTRA_SUB_ID);
                }
                final int subId = foundSubId;

                final int activeSubscriptionCount = PhoneUtils.getDefault().getActiveSubscriptionCount();
                final boolean isDualSim = activeSubscriptionCount > 1;
                LogUtil.d("CallAST", "SmsReceiver: mms isDualSim = " + isDualSim + "; foundSubId=" + subId);
                final int assistantRegisteredPhoneSimSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                LogUtil.d("CallAST", "SmsReceiver: mms getAssistantRegisteredPhoneSimSubId = " + assistantRegisteredPhoneSimSubId);
                // Same SIM selection rule as the SMS path: mismatch stops only on dual SIM, and an
                // unset ID triggers initialization.
                if (assistantRegisteredPhoneSimSubId == -1 || subId != assistantRegisteredPhoneSimSubId) {
                    if (assistantRegisteredPhoneSimSubId == -1) {
                        LogUtil.d("CallAST", "SmsReceiver: mms unselected sub id -> initialize ");
                        BugleApplication.initializeAssistantSubId();
                    }
                    if (isDualSim) {
                        LogUtil.d("CallAST", "SmsReceiver: mms sub id are not equal: " + subId);
                        return;
                    }
                }

                final byte[] data = intent.getByteArrayExtra("data");
                final GenericPdu pdu = new PduParser(data, MmsConfig.get(subId).getSupportMmsContentDisposition()).parse();
                if (pdu == null) {
                    LogUtil.e("CallAST", "Invalid PUSH data");
                    return;
                }

                final int type = pdu.getMessageType();
                // Delivery and read-origin reports are dropped; only notification indications
                // start a reply.
                switch (type) {
                    case PduHeaders.MESSAGE_TYPE_DELIVERY_IND:
                    case PduHeaders.MESSAGE_TYPE_READ_ORIG_IND:
                        // Ignore not to show notification
                        break;
                    case PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND:
                        LogUtil.d("CallAST", "Received WAP Push, type=" + type);

                        // getDate returns the time from header in seconds but we need it in millisecond so multiply by 1000
                        final long time = (pdu.getDate() > 0 ? pdu.getDate() * 1000L : System.currentTimeMillis());

                        final String originalAddress = CallAssist.stripSeparators(pdu.getFrom().getString());
                        final String number = PhoneUtils.get(subId).getCanonicalBySimLocale(originalAddress);
                        if (TextUtils.isEmpty(number) || !MmsSmsUtils.isPhoneNumber(number.trim())) {
                            LogUtil.d("CallAST", "SmsReceiver: origin WAP number is not phone: " + number);
                            return;
                        }

                        final String text = context.getString(R.string.assistant_mms_received_text);

                        CallAssistBot defaultMsgService = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                        if (defaultMsgService != null && !defaultMsgService.hasDefaultMessengerReplyMode()) {
                            LogUtil.d("CallAST", "SmsReceiver: on mms default messenger is off  : " + number);
                            return;
                        }

                        if (Objects.equals(number, "+15555550100")) {
                            // no action on BE number
                            LogUtil.d("CallAST", "no action on BE number");
                            return;
                        }
                        // cancel previous alarm
                        cancelFollowUpAlarm(number);

                        long smsDelayTime = BuglePrefs.getAppPrefs().getSMSDelayTime();
                        LogUtil.d("CallAST", "extra mms delay is " + smsDelayTime);

                        LogUtil.d("CallAST", "SmsReceiver: mms before running executor to look for: " + text);

                        CallServiceReceiver.THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                            @Override
                            public void run() {
                                Map<CallAssist.Type, Long> assistantEnabledAppTimes = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes();
                                // search from two minutes before the MMS date
                                Long fromTime = time > 0 ? time - 2 * 60 * 1000L : assistantEnabledAppTimes.get(CallAssist.Type.DEFAULT);
                                LogUtil.d("CallAST", "SmsReceiver: mms from enabledTime=" + fromTime + " look for: " + text);
                                MmsSmsUtils.RCSMsg msg = MmsSmsUtils.findMsgInInbox(number, text, null, true, fromTime, new ArrayList<>());
                                if (msg == null || msg.getSubId() == -2) {
                                    LogUtil.d("CallAST", "SmsReceiver: mms msg : sub id or msg is not defined: " + msg + "; for text = " + text);
                                    return;
                                }
                                // Shared lock with the SMS path and the notification listener, so
                                // the read, the duplicate check and the write of the processed-ID
                                // list happen as one step.
                                MyNotificationListenerService.processedMsgIdsLock.lock();
                                try {
                                    final Map<CallAssist.Type, List<String>> processedMsgIds = BuglePrefs.getAppPrefs().getAssistantAppProcessedMsgs();
                                    List<String> typeIds = processedMsgIds.get(CallAssist.Type.DEFAULT);
                                    if (typeIds == null) {
                                        typeIds = new ArrayList<>();
                                    }
                                    if (typeIds.contains(msg.getMessageGenID())) {
                                        LogUtil.d("CallAST", "SmsReceiver: mms msg already processed message with id: " + msg.getMessageGenID());
                                        return;
                                    }
                                    LogUtil.d("CallAST", "SmsReceiver: mms msg not processed message with id: " + msg.getMessageGenID());
                                    // Same 500-entry cap as the SMS path; the oldest ID is dropped
                                    // from a fresh copy before the new ID is appended.
                                    if (typeIds.size() >= 500) {
                                        typeIds = new ArrayList<>(typeIds);
                                        typeIds.remove(0); // Trim to size
                                    }
                                    typeIds.add(msg.getMessageGenID());
                                    processedMsgIds.put(CallAssist.Type.DEFAULT, typeIds);
                                    BuglePrefs.getAppPrefs().setAssistantAppProcessedMsgs(processedMsgIds);
                                } finally {
                                    MyNotificationListenerService.processedMsgIdsLock.unlock();
                                }

                                new Handler(Looper.getMainLooper()).post(() -> {
                                            Runnable runnable = () -> receiveSmsMessage(subId, -1,
                                                    number, text, false, null, null);
                                            checkIfValidAndRespondToNumber(fContext, number, false, true, CallAssist.Type.DEFAULT, runnable);
                                        }
                                );
                            }
                        }, 3000 + (smsDelayTime <= 0 ? 0 : smsDelayTime), TimeUnit.MILLISECONDS);
                        break;
                    default:
                        LogUtil.d("CallAST", "Received unrecognized WAP Push, type=" + type);
                        break;
                }
            }
        }
    }

}
