package com.android.messaging.sms;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.mmslib.InvalidHeaderValueException;
import com.android.messaging.mmslib.pdu.SendReq;
import com.android.messaging.receiver.SmartFollowUpAlarmReceiver;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Manages call assistant conversations over SMS: sending messages, reporting send results,
// handling received texts and scheduling follow-up alarms.
public class CallAssistantManager implements ICallAssistantManager {
    /**
     * Subclasses can turn this off so that missing SMS permissions do not block processing of
     * incoming texts.
     */
    protected boolean checkForIsDefaultSMS = true;
    protected CallAssist.Type assistanceType = CallAssist.Type.DEFAULT;

    /**
     * The override fields start as NOT_DEFINED or null, which the getters return until something
     * sets them.
     */
    private CallAssistBot.Type botMenuOverrideType = CallAssistBot.Type.NOT_DEFINED;
    private String botMenuOverrideId;
    private CallAssistBot.Type botRootOverrideType = CallAssistBot.Type.NOT_DEFINED;
    private String botRootOverrideId;
    private Boolean botAIModeEnabledOverride;

    public interface MessageDataListener {
        void onMessageDataReceived(MessageAssistantData messageData);
    }

    private interface UpdatePhoneCacheListener {
        void onPhoneCacheUpdated(CallAssistPhoneCache cache);
    }

    @Override
    public Map<String, CallAssist> getCallAssists() {
        return BuglePrefs.getAppPrefs().getRecentAssistStates();
    }

    @Override
    public CallAssist getCallAssist(String phone) {
        // Assist states are keyed by the number with separators stripped, so formatted and plain
        // numbers find the same entry.
        return getCallAssists().get(CallAssist.stripSeparators(phone));
    }

    @Override
    public void setRecentAssistStateForNumber(String phone, CallAssist callAssistMessage) {
        BuglePrefs.getAppPrefs().setRecentAssistStatesForNumber(phone, callAssistMessage);
    }

    @Override
    public Map<String, Object> getCallAssistSettings() {
        return BuglePrefs.getAppPrefs().getCallAssistSettings();
    }

    @Override
    public void setCallAssistSettings(Map<String, Object> callAssistSettings) {
        BuglePrefs.getAppPrefs().setCallAssistSettings(callAssistSettings);
    }

    @Override
    public boolean isAssistantAppEnabled() {
        // Enabled only if this manager's assistance type is among the app types enabled in
        // preferences.
        return BuglePrefs.getAppPrefs().getAssistantEnabledAppTypes().contains(this.assistanceType);
    }

    @Override
    public CallAssist.Type getAssistantAppType() {
        return this.assistanceType;
    }

    @Override
    public CallAssistBot.Type getBotMenuOverrideType() {
        return botMenuOverrideType;
    }

    @Override
    public String getBotMenuOverrideId() {
        return botMenuOverrideId;
    }

    @Override
    public String getBotRootOverrideId() {
        return botRootOverrideId;
    }

    @Override
    public Boolean getBotAIModeEnabledOverride() {
        return botAIModeEnabledOverride;
    }

    @Override
    public CallAssistBot.Type getBotRootOverrideType() {
        return botRootOverrideType;
    }

    @Override
    public boolean isAssistantActive() {
        return true;
    }

    @Override
    public boolean isForPreviewBot() {
        return false;
    }

    @Override
    public boolean shouldReportAnalytics() {
        return true;
    }

    @Override
    public boolean shouldCreateInteractions() {
        // Preview bots never create interactions.
        return !isForPreviewBot();
    }

    @Override
    public void failedToCreateSmsMessage(String number, String message) {
        //do nothing, override if needed
    }

    @Override
    public boolean skipsPromoteFooter(CallAssistBot.Type type) {
        // The promotional footer is skipped for mass messaging, when the root menu closing message
        // is off, or when promotion was removed.
        return type == CallAssistBot.Type.MASS_MESSAGING
                || !BuglePrefs.getAppPrefs().shouldAssistantRootMenuShowClosingMessage()
                || BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();
    }

    @Override
    public void setCallAssistantListener(ICallAssistantListener listener) {
        //do nothing, override if needed
    }

    static void onSendSmsResult(CallAssistantManager callAssistantManager, String phone, int dataSubscription,
                                String messageToSend, SmsSender.PendingMessageResultListener resultListener, int responseCode,
                                int resultCode, boolean isSms) {
        if (!callAssistantManager.isForPreviewBot()) {
            LogUtil.d("CallAST", "sendSMS: send msg result=" + responseCode + " with errorCode="
                    + resultCode + " to " + phone);
            // Failure analytics are skipped for preview bots. Success handling below also ignores
            // preview bots.
            if (responseCode != Activity.RESULT_OK) {
                final FirebaseAnalytics analytics = FirebaseAnalytics
                        .getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(analytics);
                MmsConfig mmsConfig = MmsConfig.get(dataSubscription);
                PhoneUtils phoneUtils = PhoneUtils.get(dataSubscription);
                Bundle arguments = new Bundle();
                arguments.putBoolean("is_sms", isSms);
                arguments.putInt("result_code", responseCode);
                arguments.putInt("extra_error", resultCode);
                arguments.putInt("sub_id", dataSubscription);
                arguments.putString("phone", phone);
                // Only the first 95 characters go into the event, while msg_length keeps the full
                // size. A 200-character message logs 95 characters and msg_length 200.
                arguments.putString("msg", messageToSend.substring(0, Math.min(95, messageToSend.length())));
                arguments.putInt("msg_length", messageToSend.length());
                arguments.putBoolean("multipart_sms_enabled", mmsConfig.getMultipartSmsEnabled());
                arguments.putBoolean("multipart_sep_msgs", mmsConfig.getSendMultipartSmsAsSeparateMessages());
                arguments.putInt("sms_mms_text_thr", mmsConfig.getSmsToMmsTextThreshold());
                arguments.putInt("sms_mms_t_length_thr", mmsConfig.getSmsToMmsTextLengthThreshold());
                final String carrierName = phoneUtils.getCarrierName();
                arguments.putString("sim_carrier", carrierName);
                final String simCountry = phoneUtils.getSimCountry();
                arguments.putString("sim_country", simCountry);
                analytics.logEvent("send_sms_failed", arguments);
            }
        }

        // Send time and last message are stored only after a successful send and only for a known
        // number with an existing assist state.
        if (responseCode == Activity.RESULT_OK) {
            if (phone != null) {
                if (!callAssistantManager.isForPreviewBot()) {
                    CallAssist callAssist = callAssistantManager.getCallAssist(phone);
                    if (callAssist != null) {
                        callAssist.setLastMessageSentTime(System.currentTimeMillis());
                        callAssist.setLastSpecialMessage(messageToSend);
                        LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + callAssist.getLastMessageSentTime()
                                + " setLastSpecialMessage " + messageToSend.substring(0, Math.min(10, messageToSend.length())));
                        callAssistantManager.setRecentAssistStateForNumber(phone, callAssist);
                        // The AI footer is queued only in AI mode, with a chat id, and when
                        // skipsPromoteFooter allows it for this bot type.
                        if (callAssist.isInAIMode()){
                            LogUtil.d("CallAST", "sendSMS: check if footer needs to be sent: chatid = "
                                    + callAssist.getChatId());
                            if (callAssist.getChatId() != null
                                    && !callAssistantManager.skipsPromoteFooter(callAssist.getBotType())) {
                                LogUtil.d("CallAST", "sendSMS: queueFooterWork ");
                                Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
                                BidiFormatter bidiFormatter = BidiFormatter.getInstance(currentLocale);
                                // The footer is the localized AI prefix, a space, then the
                                // configured footer text. The text is bidi-wrapped so it reads
                                // correctly next to a prefix in the other direction.
                                final String footer = String.format(currentLocale, "%s %s", Factory.get()
                                                .getApplicationContext().getResources()
                                                .getString(R.string.assistant_ai_prefix),
                                        bidiFormatter.unicodeWrap(UiUtils.getConfigurationsProxy()
                                                .getAIBotChatFooterMessage()));
                                CallAssistantFooterWorker.queueFooterWork(Factory.get().getApplicationContext()
                                        , footer, callAssist);
                            }
                        }
                    }
                }
            }
        }
        // The caller's listener is notified last, for every outcome and for preview bots too,
        // after stored state is updated.
        if (resultListener != null) {
            resultListener.onPendingMessageReceivedResult(responseCode, resultCode, isSms);
        }
    }

    /**
     * Sending time and message are stored before the send starts. onSendSmsResult sets the time
     * again on success, so a failed send keeps this earlier time.
     */
    public static void presaveNewMessageSendingTime(String phone, String msgToSend, String senderName, ICallAssistantManager callAssistManager) {
        if (phone != null && !callAssistManager.isForPreviewBot()) {
            CallAssist callAssist = callAssistManager.getCallAssist(phone);
            if (callAssist != null) {
                callAssist.setLastSendingMessage(msgToSend);
                callAssist.setLastMessageSentTime(System.currentTimeMillis());
                callAssist.setLastSpecialMessage(msgToSend);
                LogUtil.d("CallAST", "sendSMS: before sendSMS setLastMessageSentTime: " + callAssist.getLastMessageSentTime()
                        + " for " + senderName + "; setLastSpecialMessage: " + msgToSend.substring(0, Math.min(10, msgToSend.length())));
                callAssistManager.setRecentAssistStateForNumber(phone, callAssist);
            }
        }
    }

    private static String promoteFooter(String msgToSend, int dataSubscription) {
        return msgToSend;
    }

    private static SendReq buildPdu(Context context, int subId, final String recipient, String body, String subject) {
        final String[] recipients = new String[] {recipient};
        // The PDU is built from a temporary draft MMS with one recipient.
        final MessageData messageData = MessageData.createDraftMmsMessage("1", "" , subject, body);
        try {
            SendReq sendRequest = MmsUtils.createSendReq(context, subId, recipients,
                    messageData, false, false,
                    604800L,
                    129, System.currentTimeMillis());
            return sendRequest;
        } catch (InvalidHeaderValueException e) {
            LogUtil.e("CallAST", "InvalidHeaderValue creating sendReq PDU");
        } catch (OutOfMemoryError e) {
            LogUtil.e("CallAST", "Out of memory error creating sendReq PDU");
        }
        // Null is returned when the headers are invalid or memory runs out, and the error is
        // logged.
        return null;
    }

    @Override
    public void sendSmsMessage(String senderName, String message, int dataSubscription, MessageAssistantData messageData, SmsSender.PendingMessageResultListener resultListener) {
        sendSMS(Factory.get().getApplicationContext(), senderName, message, dataSubscription, messageData, this, resultListener);
    }

    @Override
    public void initConversationWithMessage(String phone) {
        // A conversation started from a missed call has no subscription or message id, so -1 is
        // passed for both. The localized start keyword is used as if the caller had texted it.
        receiveSmsMessage(-1, -1, phone, Factory.get().getApplicationContext().getResources().getString(R.string.start_assistant_message), true, this, null);
    }

    @Override
    public void onReceiveSmsMessage(int dataSubscription, Integer messageId, String senderName, String message) {
        receiveSmsMessage(dataSubscription, messageId, senderName, message, false, this, null);
    }

    public static void stopAssistantIfNot(String phone, ICallAssistantManager callAssistantManager) {

        // With no manager given, the default CallAssistantManager is used, so its type and
        // preferences decide whether the assistant is enabled.
        ICallAssistantManager assistantManager = (callAssistantManager != null? callAssistantManager : new CallAssistantManager());
        // The number is normalized once so the lookup and the stored state use the same key.
        phone = CallAssist.stripSeparators(phone);
        CallAssist messageData = assistantManager.getCallAssist(phone);
        // Only an assistant that is not already paused, and only while the assistant is active and
        // enabled for this app type, is stopped.
        if ((messageData == null || !messageData.isPaused())
                && assistantManager.isAssistantActive()
                && assistantManager.isAssistantAppEnabled()) {

            // Nothing is stored or sent when no state exists for this number.
            if (messageData != null) {
                // The state is marked finished and paused before the stop message is sent, so
                // later incoming texts see the stopped state.
                messageData.setFinished(true);
                messageData.setPaused(true);
                assistantManager.setRecentAssistStateForNumber(phone, messageData);
                MessageAssistantData sendMsgData = MessageAssistantData.createMessageData(null);
                sendMsgData.setType(MessageAssistantData.Type.ASSISTANT);
                sendMsgData.setActionType(MessageAssistantData.ActionType.ASSISTANT_PAUSED_BY_OWNER);
                sendMsgData.setIsStopAssistant(true);
                sendMsgData.setCustomMenuId(messageData.getBotType(), messageData.getBotId());
                User loggedInUser = UiUtils.getSdkProxy().loggedInUser();
                // The stop text names the logged-in user and goes out with subscription -1 and no
                // result listener.
                assistantManager.sendSmsMessage(phone,
                        Factory.get().getApplicationContext().getString(
                                R.string.assistant_stop_by_message, loggedInUser.getFirstName()), -1, sendMsgData, null);
            }
        }
    }

    public static String combineMessages(MessageAssistantData data) {
        // A null data object is treated like an empty list and yields null.
        return combineMessages(data != null? data.getMessagesToSend(): null);
    }

    /**
     * Joins messages with a blank line between them. Later empty entries are skipped, but the
     * first entry is always kept. ["Hi", "", "Menu"] gives "Hi\n\nMenu". A null or empty list
     * gives null.
     */
    public static String combineMessages(List<String> messages) {
        String message = null;
        if (messages != null && !messages.isEmpty()) {
            StringBuilder customMessages = new StringBuilder(messages.get(0));
            for (int i = 1; i < messages.size(); i++) {
                String customMessage = messages.get(i);
                if (!TextUtils.isEmpty(customMessage)) {
                    customMessages.append("\n\n");
                    customMessages.append(customMessage);
                }
            }
            message = customMessages.toString();
        }
        return message;
    }

    public static void receiveSmsMessage(final int dataSubscription, final Integer messageId, String senderName, String text,
                                         final boolean isMissedVoiceCall, ICallAssistantManager callAssistManager, final MessageDataListener receiveMsgListener) {
        if (callAssistManager == null) {
            callAssistManager = new CallAssistantManager();
        }
        if (TextUtils.isEmpty(senderName)) {
            LogUtil.d("CallAST","unknown address received");
        } else {
            // Spaces are removed from the sender, but other separators stay until stripSeparators
            // is applied for lookups.
            String address = senderName.replace(" ","");
            if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                LogUtil.d("CallAST", "no user or guest on dual sim from " + address);
                return;
            }

            // callAssistManager must be a CallAssistantManager here, because of this cast. Missing
            // SMS permissions only block processing when checkForIsDefaultSMS is set.
            if (!OsUtil.hasRequiredSMSPermissions() && ((CallAssistantManager) callAssistManager).checkForIsDefaultSMS) {
                LogUtil.d("CallAST", "sms permissions are off");
                return;
            } else {
                LogUtil.d("CallAST", "received sms from phone: " + address + " with text: " + text);
            }

            // text must not be null. A text that is blank after trimming is ignored.
            final String receivedText = text.trim();
            if (!TextUtils.isEmpty(receivedText)) {
                final String fnumber = address;
                final ICallAssistantManager fmanager = callAssistManager;
                onCheckAndMoveToNextStateWithStartMessage(address, receivedText, false, callAssistManager, new MessageDataListener() {
                    @Override
                    public void onMessageDataReceived(MessageAssistantData responseMessageData) {
                        List<String> responseMessages = responseMessageData != null ?
                                responseMessageData.getMessagesToSend() : null;
                        // An empty or missing first response means the current state did not
                        // handle the text. The text is then checked against the start keyword in
                        // every supported language, lowercased in the current locale.
                        if (responseMessages == null || responseMessages.isEmpty() ||
                                TextUtils.isEmpty(responseMessages.get(0))) {
                            //check if the text is a start keyword of the assistant
                            String textToSend = receivedText;
                            if (BuglePrefs.getAppPrefs()
                                    .getStringInAllSupportedLangs(R.string.start_assistant_message, true)
                                    .contains(receivedText.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()))) {
                                String phone = CallAssist.stripSeparators(fnumber);
                                // Unrecognized answers are reset before restarting, so earlier
                                // misses do not count against the new conversation.
                                resetUnrecognizedAnswers(phone, fmanager);
                                onInitAndStartConversation(Factory.get().getApplicationContext(), fnumber, false
                                        , false, false, fmanager, new MessageDataListener() {
                                            @Override
                                            public void onMessageDataReceived(final MessageAssistantData data) {
                                                // The user's keyword is recorded as a menu request
                                                // and attached to the started conversation, so
                                                // listeners see both sides.
                                                MessageAssistantData userAnswer = MessageAssistantData
                                                        .createMessageData(null);
                                                userAnswer.setType(MessageAssistantData.Type.USER);
                                                userAnswer.setIsMissedCall(isMissedVoiceCall);
                                                userAnswer.setActionType(MessageAssistantData
                                                        .ActionType.USER_REQUESTS_TO_SEE_MENU);
                                                if (data != null) {
                                                    userAnswer.setSenderIsContact(data.isSenderIsContact());
                                                    userAnswer.setSenderNameOrNumber(data.getSenderNameOrNumber());
                                                    data.setProcessedInputMsgData(userAnswer);
                                                }
                                                if (receiveMsgListener != null) {
                                                    receiveMsgListener.onMessageDataReceived(userAnswer);
                                                }
                                                String message = combineMessages(data);
                                                // An empty combined reply is reported through
                                                // failedToCreateSmsMessage instead of sending an
                                                // empty SMS.
                                                if (!TextUtils.isEmpty(message)) {
                                                    fmanager.sendSmsMessage(fnumber, message, dataSubscription, data, null);
                                                } else {
                                                    fmanager.failedToCreateSmsMessage(fnumber, receivedText);
                                                }
                                                // Pending stop requests are processed after
                                                // replying, except for preview bots and this one
                                                // fixed number.
                                                if (!fmanager.isForPreviewBot() && !Objects.equals("+16515551111", fnumber)) {
                                                    processAssistantStopRequestList(null);
                                                }
                                            }
                                        });
                            } else {
                                fmanager.failedToCreateSmsMessage(address, textToSend);
                            }
                        } else {
                            // The processed input is given the sender details and the trimmed text
                            // before listeners receive it.
                            if (responseMessageData.getProcessedInputMsgData() != null) {
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setSenderIsContact(responseMessageData.isSenderIsContact());
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setSenderNameOrNumber(responseMessageData.getSenderNameOrNumber());
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setProcessedInputText(receivedText);
                            }
                            if (receiveMsgListener != null) {
                                receiveMsgListener.onMessageDataReceived((MessageAssistantData)responseMessageData.getProcessedInputMsgData());
                            }
                            fmanager.sendSmsMessage(fnumber, combineMessages(responseMessages)
                                    , dataSubscription, responseMessageData, null);
                            if (!fmanager.isForPreviewBot() && !Objects.equals("+16515551111", fnumber)) {
                                processAssistantStopRequestList(null);
                            }
                        }
                    }
                });
            }
        }
    }

    public static void scheduleFollowUpAlarm(String phone, CallAssist callAssist, String botId, String botType) {
        // botType must name a CallAssistBot.Type. Scheduling only happens for SMS and
        // SMS_NONCONTACTS bots.
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(botId, CallAssistBot.Type.getEnum(botType));
        if (bot.getType() == CallAssistBot.Type.SMS || bot.getType() == CallAssistBot.Type.SMS_NONCONTACTS) {
            // Any earlier follow-up for this phone is cancelled before the bot checks, so a
            // disabled bot or follow-up still clears a pending alarm instead of leaving the old
            // one to fire.
            cancelFollowUpAlarm(phone);
            // the follow-up settings are taken from the SMS bot
            if (bot.getType() != CallAssistBot.Type.SMS) {
                bot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
            }
            if (!bot.isEnabled()) {
                LogUtil.d("CallAST", "scheduleFollowUpAlarm: bot is disabled -> ignore for " + phone);
                return;
            }
            // A follow-up needs both the switch on and a non-empty message.
            if (!bot.isFollowupEnabled() || TextUtils.isEmpty(bot.getFollowupMessage())) {
                LogUtil.d("CallAST", "scheduleFollowUpAlarm: follow up disabled -> ignore "
                        + bot.isFollowupEnabled() + " for " + phone);
                return;
            }
            String followUpBotId = bot.getIdentifier();
            String followUpBotType = bot.getType().toString();
            // The delay is stored in minutes. For example, 30 minutes becomes 1,800,000 ms for the
            // trigger time.
            long delayMillis = TimeUnit.MINUTES.toMillis(bot.getFollowupAfterMin());
            AlarmManager alarmManager = (AlarmManager) Factory.get().getApplicationContext()
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(Factory.get().getApplicationContext(), SmartFollowUpAlarmReceiver.class);
            intent.putExtra("extra_phone", phone);
            intent.putExtra("extra_bot_id", followUpBotId);
            intent.putExtra("extra_bot_type", followUpBotType);
            intent.putExtra("extra_a_bot_type", botType);
            // Converting back gives whole minutes, e.g. 1,800,000 ms gives 30, so the extra
            // matches the configured value.
            long delayMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis);
            intent.putExtra("extra_time", delayMinutes);
            // RTC_WAKEUP with setAndAllowWhileIdle uses wall-clock time, so the alarm can fire in
            // Doze. The system may still defer it by several minutes.
            long triggerAt = System.currentTimeMillis() + delayMillis;
            LogUtil.d("CallAST", "scheduleFollowUpAlarm: setAndAllowWhileIdle for " + phone + " after min " + delayMinutes);
            // Schedule and cancel both use the phone's hash as the request code and the same
            // receiver component, so cancelFollowUpAlarm matches this alarm. PendingIntent
            // matching ignores extras, and FLAG_UPDATE_CURRENT replaces the extras of an existing
            // match with the current bot and delay.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt,
                    PendingIntent.getBroadcast(Factory.get().getApplicationContext(), phone.hashCode(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public static void cancelFollowUpAlarm(String phone) {
        // phone must not be null, since its hash selects the alarm.
        LogUtil.d("CallAST", "scheduleFollowUpAlarm: cancel alarm for " + phone);
        AlarmManager alarmManager = (AlarmManager) Factory.get().getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(Factory.get().getApplicationContext(), SmartFollowUpAlarmReceiver.class);
        alarmManager.cancel(PendingIntent.getBroadcast(Factory.get().getApplicationContext(), phone.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
