/*
 * Handles a scheduled follow-up alarm for one phone number. It reads the number, bot id and type,
 * an optional actual bot type and a time from the intent, then loads that number's call assistant.
 * The follow-up SMS is sent only if the assistant exists, is not in AI mode, is not paused, its
 * bot has follow-up enabled, and no sent message to the number is found after the last recorded
 * send. Sending also logs an analytics event. When the manager allows it, an interaction is stored
 * and the interactions list is notified.
 */
package com.android.messaging.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.sms.MmsSmsUtils;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.util.Logger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SmartFollowUpAlarmReceiver extends BroadcastReceiver {

    /**
     * Keys the scheduler must use when it fills the alarm intent. EXTRA_ACTUAL_BOT_TYPE may be
     * absent.
     */
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_BOT_TYPE = "extra_bot_type";
    public static final String EXTRA_ACTUAL_BOT_TYPE = "extra_a_bot_type";
    public static final String EXTRA_BOT_ID = "extra_bot_id";
    public static final String EXTRA_TIME = "extra_time";

    protected final Logger mLogger = new Logger(this);

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle intentExtras = intent.getExtras();
        final String phone = intentExtras.getString(EXTRA_PHONE);
        final String botidentifier = intentExtras.getString(EXTRA_BOT_ID);
        final String bottype = intentExtras.getString(EXTRA_BOT_TYPE);
        final String actualBotType = intentExtras.getString(EXTRA_ACTUAL_BOT_TYPE);
        // Defaults to -1 when absent. It is only used as the analytics value sf_time.
        final long time = intentExtras.getLong(EXTRA_TIME, -1);

        final CallAssistantManager assistantHelper = new CallAssistantManager();
        CallAssist assist = assistantHelper.getCallAssist(phone);

        // A null assistant or one in AI mode goes to the else branch, which only logs.
        if (assist != null && !assist.isInAIMode()) {
            if (assist.isPaused()) {
                // do nothing when paused
                mLogger.d("scheduleFollowUpAlarm: assistant paused for "+assist.getNumber());
                return;
            }

            // The bot type string is turned into an enum with CallAssistBot.Type.getEnum before
            // the bot lookup.
            CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(botidentifier, CallAssistBot.Type.getEnum(bottype));

            if (!bot.isFollowupEnabled()) {
                mLogger.d("scheduleFollowUpAlarm: bot has followup disabled for "+assist.getNumber());
                //followup disabled
                return;
            }

            // A last-sent time of 0 skips the duplicate check, so the follow-up goes out whenever
            // nothing has been recorded.
            if (assist.getLastMessageSentTime() > 0) {
                mLogger.d("scheduleFollowUpAlarm: getLastMessageSentTime is not 0 :  "+assist.getLastMessageSentTime());

                // skip the follow up if a message was already sent to this number
                long foundSentDate = MmsSmsUtils.findAnySentMsgToNumber(phone, assist.getLastMessageSentTime(), assist.getLastSpecialMessage());

                // A nonzero date means a sent message matching the last send was found, so this
                // follow-up is dropped to avoid a second message.
                if (foundSentDate != 0) {
                    mLogger.d("scheduleFollowUpAlarm: dont start when getLastMessageSentTime is less then found sent msg date :  "+foundSentDate);
                    return;
                }
            }


            mLogger.d("scheduleFollowUpAlarm: -> prepare sendSMS for "+assist.getNumber());
            final String botMessage = bot.getFollowupMessage();
            CallAssistantManager.presaveNewMessageSendingTime(phone, botMessage, "followUp",assistantHelper);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
            BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bot.getType().toString());
            bundle.putLong("sf_time", time);
            // The message is cut to at most 99 characters for the analytics parameter. For
            // example, a 150-character message logs its first 99, and a 40-character one logs in
            // full.
            bundle.putString("sf_message", bot.getFollowupMessage().substring(0, Math.min(99, bot.getFollowupMessage().length())));
            firebaseAnalytics.logEvent("smart_follow_up_sent", bundle);
            final String finalPhone = phone;
            String senderName = CallAssistantManager.getContactName(phone);
            // A null or empty contact name makes the raw number the display name, both here and in
            // the interaction below.
            boolean senderNameDefined = !TextUtils.isEmpty(senderName);

            MessageAssistantData data = MessageAssistantData.createMessageData(null);
            data.setType(MessageAssistantData.Type.ASSISTANT);
            data.setActionType(MessageAssistantData.ActionType.ASSISTANT_FOLLOW_UP_SENT);
            data.setSenderIsContact(senderNameDefined);
            data.setIsMissedCall(false);
            data.setAIMode(assist.isInAIMode());
            data.setCustomMenuId(bot.getType(), bot.getIdentifier());
            data.setSenderNameOrNumber(senderNameDefined ? senderName : finalPhone);

            // Sends from the SIM subscription registered for the assistant in app prefs, not from
            // the alarm. The callback only logs success; other result codes leave no trace here.
            assistantHelper.sendSmsMessage(phone, botMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), data, (resultCode, intent1, fromApp) -> {
                if (resultCode == Activity.RESULT_OK) {
                    mLogger.d("scheduleFollowUpAlarm: was sent for "+finalPhone);
                }
            });

            if (assistantHelper.shouldCreateInteractions()) {
                Resources res = Factory.get().getApplicationContext().getResources();

                BidiFormatter formatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                // The identifier is built from the DEFAULT app type, the number and the true flag.
                // Every follow-up for a number therefore gets the same identifier, which
                // createOrUpdateAssistInteraction can match.
                final String identifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, phone, true);
                CallAssistInteraction ci = new CallAssistInteraction();
                ci.setIdentifier(identifier);
                ci.setAppType(CallAssist.Type.DEFAULT);
                // The actual bot type from the alarm, when present, takes priority over the
                // looked-up bot's type.
                ci.setBotType(actualBotType != null ? CallAssistBot.Type.getEnum(actualBotType) : bot.getType());
                ci.setType(CallAssistInteraction.Type.SENT_SMART_FOLLOW_UP);
                ci.setSenderPhoneNumber(phone);
                ci.setMissedCall(false);
                ci.setAfterSessionExpired(false);

                ci.setRead(false);
                ci.setMenuId(null);
                ci.setMenuParentId(null);
                ci.setSentTimestamp(System.currentTimeMillis());
                mLogger.d("add smart follow up interaction : "+phone);
                ci.setSenderIsContact(senderNameDefined);
                ci.setSenderNameOrNumber(senderNameDefined ? senderName : finalPhone);
                // The display name is wrapped with a BidiFormatter for the current locale, so a
                // right-to-left name mixes correctly into the resource text.
                ci.setText(String.format(res.getString(R.string.assistant_interaction_smart_follow_up_sent), ci.getFormattedName(formatter)));
                UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(ci);
                Handler mainHandler = new Handler(Looper.getMainLooper());

                // Posts the list-updated notification to the main thread 300 ms after the
                // interaction is written.
                mainHandler.postDelayed(() -> {
                    UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                }, 300);
            }

        } else {
            mLogger.d("scheduleFollowUpAlarm: no assist or ai mode "+assist);

        }
    }
}
