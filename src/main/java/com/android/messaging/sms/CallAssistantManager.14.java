package com.android.messaging.sms;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.action.SendMessageAction;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallAssistantManager implements ICallAssistantManager {

    /**
     * Reacts to phone call state changes and schedules the follow-up and missed-call handling.
     */
    public static class CallServiceReceiver extends BroadcastReceiver {

        /**
         * Shared by every call event, so the follow-up and stat jobs from all numbers run on these
         * eight background-priority threads rather than on the receiver's thread.
         */
        public static final ScheduledThreadPoolExecutor THREAD_POOL_EXECUTOR = new ScheduledThreadPoolExecutor(8,
                new SendMessageAction.ProcessPriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        /**
         * This method is handling call state change logic at all
         *
         * @param context the context from phone's application
         * @param state the state of the phone {@link TelephonyManager#CALL_STATE_IDLE}, {@link TelephonyManager#CALL_STATE_RINGING} or {@link TelephonyManager#CALL_STATE_OFFHOOK}
         * @param number number
         */
        public static void onCallStateChanged(final Context context, final int state, String number) {

            if (TextUtils.isEmpty(number)) {
                LogUtil.d("CallAST", "no number on call changed to state: " + state);
                return;
            }

            LogUtil.d("CallAST", "received state: " + state + " : for number " + number);

            if (UiUtils.isUserExists()) { // track state transitions for the call statistics

                if (MmsSmsUtils.isPhoneNumber(number)) {
                    number = CallAssist.stripSeparators(number);
                }

                // This tracking map is separate from the call-state map read further down, and it
                // is only read and written when a user exists.
                final Object prevStateLocal = BuglePrefs.getAppPrefs().getPhoneCallStatesTracking().get(number);
                // The stored value can come back as a Double or an Integer, so both are narrowed
                // to an int. A number with no entry counts as idle.
                final int prevStateNorm = prevStateLocal == null ? TelephonyManager.CALL_STATE_IDLE :
                        prevStateLocal instanceof Double ? ((Double) prevStateLocal).intValue() : (Integer) prevStateLocal;

                // switch the state
                BuglePrefs.getAppPrefs().setPhoneCallStateTrackingForNumber(number, state);

                // Only a transition away from ringing or off-hook is checked for stats. The check
                // waits one second before running.
                if (prevStateNorm != TelephonyManager.CALL_STATE_IDLE) {
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: before thread for number=" + number);
                    final String fnumber = number;
                    THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final long domainStarts = isLastCallTransitionShouldBeStatRecorded(fnumber);
                            if (domainStarts > 0) {
                                registerDetectedAllCallTypesStat(fnumber, domainStarts, false);
                            }
                        }
                    }, 1000, TimeUnit.MILLISECONDS);
                }
            }

            // The strip at the top only runs when a user exists and the value looks like a phone
            // number, so every path strips again here. Both state maps are therefore keyed by the
            // stripped number.
            final String strippedNumber = CallAssist.stripSeparators(number);

            if (TextUtils.isEmpty(strippedNumber)) {
                LogUtil.d("CallAST", "number is empty after strip " + number + " on call changed to state: " + state);
                return;
            }
            number = strippedNumber;

            final Object prevLocal = BuglePrefs.getAppPrefs().getPhoneCallStates().get(number);
            final int prev = prevLocal == null ? TelephonyManager.CALL_STATE_IDLE :
                    prevLocal instanceof Double ? ((Double) prevLocal).intValue() : (Integer) prevLocal;
            // Repeated broadcasts for the same state stop here, so each transition is handled only
            // once per number.
            if (prev == state) {
                LogUtil.d("CallAST", "same state: " + state + " on call changed for number: " + number);
                return;
            }

            // also exclude phones second SIM being used by unregistered user
            if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                LogUtil.d("CallAST", "no user or guest on dual sim call changed to state: " + state);
                return;
            }

            final Context applicationContext = Factory.get().getApplicationContext();

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:

                    // Going from ringing to idle without off-hook is treated as a missed call.
                    if (prev == TelephonyManager.CALL_STATE_RINGING) {  // missed call
                        syncDataOnce(number, true); // perform sync now pro-actively

                        // add an extra delay before showing missed call logic
                        long callDelay = BuglePrefs.getAppPrefs().getCallDelayTime();
                        LogUtil.d("CallAST", "extra call delay is " + callDelay);
                        // A negative configured delay is clamped to zero, so the wait is never
                        // shorter than 500 ms. For example, a stored delay of 1500 gives a total
                        // wait of 2000 ms.
                        if (callDelay <= 0) {
                            callDelay = 0;
                        }

                        final String fnumber = number;
                        // This runs on the main looper after the wait. By then the idle state has
                        // already been saved below, because line 279 runs before this block.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> { // k, enough waiting, process here
                            long[] duration = new long[1];
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, true, null, duration, null);

                            // A null result, "-1" or "-2" all mean no full number was found. The
                            // missed call is still counted, with a null target.
                            if (toNumber == null || toNumber.equals("-1") || toNumber.equals("-2")) {
                                LogUtil.d("CallAST", "no action couldnt get full number for : " + fnumber + " with dualsim=" +
                                        (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1));
                                registerDetectedMissedCallStat(null, fnumber, duration);
                                return;
                            }

                            registerDetectedMissedCallStat(toNumber, fnumber, duration);

                            final CallAssistBot validatedBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                            // With no settings bot stored, processing continues. It stops only
                            // when a bot exists and its default messenger reply mode is off.
                            if (validatedBot != null && !validatedBot.hasDefaultMessengerReplyMode()) {
                                LogUtil.d("CallAST", "missed call number : default messenger is off  : " + fnumber);
                                return;
                            }

                            // This number gets no auto-reply or follow-up. Only its state is
                            // recorded.
                            if (Objects.equals(toNumber, "+12015550123")) {
                                LogUtil.d("CallAST", "no action on BE number");
                                BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                return;
                            }

                            // we found the full number
                            LogUtil.d("CallAST", "missed call number : " + fnumber + " has been parsed to " + toNumber);

                            // The auto-reply is built and sent only after
                            // checkIfValidAndRespondToNumber runs this runnable.
                            Runnable onPassedCountryCodeValidation = () -> onInitAndStartConversation(applicationContext, toNumber, true,
                                    false, false, null, data -> {
                                        final String autoReplyBody = combineMessages(data);

                                        LogUtil.d("CallAST", "sent sendSMS autoreply with menu for " + toNumber + " and text length is empty = " +
                                                TextUtils.isEmpty(autoReplyBody));
                                        // An empty combined message means nothing is sent and the
                                        // valid missed-call counter is not raised.
                                        if (!TextUtils.isEmpty(autoReplyBody)) {
                                            CallAssistantManager.sendSMS(applicationContext, toNumber, autoReplyBody, PhoneUtils.getDefaultOrSignedSubId(),
                                                    data, null, new SmsSender.PendingMessageResultListener() {
                                                        @Override
                                                        public void onPendingMessageReceivedResult(int pendingMessageId, int status, boolean didMessageFail) {
                                                            // A follow-up alarm is only scheduled when the
                                                            // listener reports a pending message id of -1. Any
                                                            // other id returns without scheduling.
                                                            if (pendingMessageId != -1) {
                                                                return;
                                                            }

                                                            final CallAssistantManager manager = new CallAssistantManager();
                                                            final CallAssist callAssist = manager.getCallAssist(toNumber);
                                                            // No follow-up is scheduled for the preview bot or
                                                            // for an assist in AI mode.
                                                            if (callAssist != null && !manager.isForPreviewBot() && !callAssist.isInAIMode()) {
                                                                scheduleFollowUpAlarm(toNumber, callAssist, callAssist.getBotId(), callAssist.getBotType().toString());
                                                            }
                                                        }
                                                    });

                                            // The counter goes up as soon as the send is started,
                                            // before the send result arrives, whatever that result
                                            // is.
                                            BuglePrefs.getAppPrefs().setUserValidMissedCallsCount(BuglePrefs.getAppPrefs().getUserValidMissedCallsCount() + 1);
                                        }
                                    });
                            checkIfValidAndRespondToNumber(applicationContext, toNumber, true, true,
                                    CallAssist.Type.DEFAULT, onPassedCountryCodeValidation);
                        }, callDelay + 500);
                    } else if (prev == TelephonyManager.CALL_STATE_OFFHOOK) { // hangup call
                        final String fnumber = number;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> { // k, enough waiting, process here
                            long[] duration = new long[1];
                            // The duration is written into the fourth argument here, while the
                            // missed-call path passes it as the fifth.
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, false, duration, null, null);

                            // in case we could not resolve the full number, nothing to send the followup, so abort
                            if (toNumber == null || toNumber.equals("-1") || toNumber.equals("-2")) {
                                return;
                            }

                            LogUtil.d("CallAST", "finished call number : " + fnumber + " has been parsed to " + toNumber);

                            // The cut-off compares the raw value of duration[0] against 5.
                            if (duration[0] < 5) { // follow up only if at least 5 min talk on phone
                                LogUtil.d("CallAST", "finished call number : " + fnumber + " duration is less than 5min: " + duration[0]);
                                return;
                            }

                            final CallAssistBot validatedBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                            if (validatedBot != null && !validatedBot.hasDefaultMessengerReplyMode()) {
                                LogUtil.d("CallAST", "finished call number : default messenger is off  : " + fnumber);
                                return;
                            }

                            if (Objects.equals(toNumber, "+12015550123")) {
                                LogUtil.d("CallAST", "no action on BE number");
                                BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                return;
                            }
                            Runnable onPassedCountryCodeValidation = () -> {
                                final CallAssistBot followUpBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.FOLLOW_UP);
                                // A follow-up is created only when a follow-up bot exists and is
                                // enabled.
                                if (followUpBot == null || !followUpBot.isEnabled()) {
                                    LogUtil.d("CallAST", "finished call number : " + fnumber + " follow up bot is disabled: " + followUpBot);
                                    return;
                                }

                                final CallAssistBot botSettings = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                                if (botSettings == null) {
                                    LogUtil.d("CallAST", "finished call number : " + fnumber + " settings bot null");
                                    return;
                                }

                                // When international calls are ignored, the country check is done
                                // on the stripped number, not on the resolved full number.
                                if (botSettings.isIgnoreInternationCall()) {
                                    if (!isSenderSameCountry(fnumber, CallAssist.Type.DEFAULT)) {
                                        LogUtil.d("CallAST", "finished call number : " + fnumber + " is international -> ignore");
                                        return;
                                    }
                                }

                                final BidiFormatter bidiFormatter =
                                        BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());

                                final Resources res = applicationContext.getResources();
                                final String title = res.getString(R.string.assistant_notification_follow_up);
                                // The identifier is derived from the app type and the resolved
                                // number, so repeated follow-ups for one number share it when
                                // stored by createOrUpdateAssistInteraction.
                                final String mIdentifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, toNumber, true);
                                final CallAssistInteraction mInteraction = new CallAssistInteraction();
                                mInteraction.setIdentifier(mIdentifier);
                                mInteraction.setAppType(CallAssist.Type.DEFAULT);
                                mInteraction.setBotType(CallAssistBot.Type.FOLLOW_UP);
                                mInteraction.setType(CallAssistInteraction.Type.FOLLOW_UP);
                                mInteraction.setSenderPhoneNumber(toNumber);
                                mInteraction.setMissedCall(false);
                                mInteraction.setAfterSessionExpired(false);
                                mInteraction.setRead(false);
                                mInteraction.setMenuId(null);
                                mInteraction.setMenuParentId(null);
                                mInteraction.setSentTimestamp(System.currentTimeMillis());

                                LogUtil.d("CallAST", "add follow up suggest : " + toNumber);

                                final String contactName = getContactName(toNumber);
                                final boolean isContact = !TextUtils.isEmpty(contactName);
                                mInteraction.setSenderIsContact(isContact);
                                // A contact name is shown when one is found. Otherwise the full
                                // number is used as the sender label.
                                mInteraction.setSenderNameOrNumber(isContact ? contactName : toNumber);
                                mInteraction.setText(String.format(res.getString(R.string.assistant_notification_follow_up_message),
                                        mInteraction.getFormattedName(bidiFormatter)));

                                // The blacklist is checked against the stripped number, not the
                                // resolved one. A listed sender gets neither a stored interaction
                                // nor a list update.
                                if (!followUpBot.getReplyToContactsBlacklist().contains(fnumber)) { // no notification for certain senders
                                    // The push notification is only shown until it has been marked
                                    // as viewed once. After that, interactions are still stored,
                                    // just without a notification id.
                                    if (!BuglePrefs.getAppPrefs().hasThankYouNotePushViewedOnce()) {
                                        int maxId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                                        mInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantFollowUpNotification(mInteraction,
                                                res.getString(R.string.assistant_notification_follow_up_body),
                                                title, -1, maxId));
                                        BuglePrefs.getAppPrefs().setThankYouNotePushViewedOnce(true);
                                    }
                                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(mInteraction);
                                    // The list-updated event is posted 300 ms after the
                                    // interaction is written.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                                }

                            };

                            checkIfValidAndRespondToNumber(applicationContext, toNumber, true, false,
                                    CallAssist.Type.DEFAULT, onPassedCountryCodeValidation);
                        }, 200);
                    }

                    // The idle state is saved right away for both the missed and hang-up paths.
                    // The delayed blocks above run later and see it.
                    BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:

                    if (prev == TelephonyManager.CALL_STATE_IDLE) { // incoming call
                        // The number is made canonical using the SIM locale before parsing. "US"
                        // is only used as the fallback region for numbers with no country code.
                        String toNumberCountryCodeCorrected = PhoneUtils.getDefault().getCanonicalBySimLocale(number);
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(applicationContext);
                        Phonenumber.PhoneNumber phoneNumber = null;
                        try {
                            phoneNumber = phoneUtil.parse(toNumberCountryCodeCorrected, "US");
                        } catch (NumberParseException ignore) {}

                        LogUtil.d("CallAST", "ringing number : " + number + " has been parsed to " + toNumberCountryCodeCorrected);

                        // Only numbers with country code 1 or 52 and a 10-digit national number
                        // reach the phone cache. A failed parse leaves phoneNumber null, and the
                        // cache is skipped.
                        if (phoneNumber != null && (phoneNumber.getCountryCode() == 1 && String.valueOf(phoneNumber.getNationalNumber()).length() == 10 ||
                                phoneNumber.getCountryCode() == 52 && String.valueOf(phoneNumber.getNationalNumber()).length() == 10)) {
                            updatePhoneCache(toNumberCountryCodeCorrected, 2, null);
                        }
                    }

                    BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:

                    // Off-hook without a ring before it, such as an outgoing call, is recorded in
                    // both maps at once, with no delayed work.
                    if (prev != TelephonyManager.CALL_STATE_RINGING) {
                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                        BuglePrefs.getAppPrefs().setPhoneCallStateTrackingForNumber(number, state);
                    } else { // call accepted: check whether an earlier call still has to be finished
                        final String fnumber = number;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            int[] lastCallInfo = new int[1];
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, false, null, null, lastCallInfo);
                            if (toNumber != null && !toNumber.equals("-1") && !toNumber.equals("-2")) {
                                int callInfo = lastCallInfo[0];
                                int interactionState = isLastCallStateValidForInteraction(toNumber, state, callInfo);
                                if (interactionState != -1) {
                                    // Result 0 replays the event as ringing followed by idle.
                                    // Saving 1 first makes the recursive idle call take the
                                    // missed-call branch.
                                    if (interactionState == 0) {
                                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, 1);
                                        onCallStateChanged(context, 0, fnumber);
                                    } else if (interactionState == 1) {
                                        // Result 1 just records off-hook. Any result other than -1
                                        // returns before the previous-call check.
                                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                    }
                                    return;
                                }
                                String[] lastFinishedCall = getLastFinishedCall(callInfo);
                                Map<String, Double> phoneCallStates = BuglePrefs.getAppPrefs().getPhoneCallStates();
                                if (lastFinishedCall != null) {
                                    String finishedNumber;
                                    // Whichever of the two numbers is still stored as off-hook (2)
                                    // is replayed as idle. That runs the hang-up follow-up for a
                                    // call that ended without its own idle event. The first entry
                                    // is checked before the second.
                                    if (phoneCallStates.containsKey(lastFinishedCall[0])
                                            && phoneCallStates.get(lastFinishedCall[0]).intValue() == 2) {
                                        finishedNumber = lastFinishedCall[0];
                                    } else if (phoneCallStates.containsKey(lastFinishedCall[1])
                                            && phoneCallStates.get(lastFinishedCall[1]).intValue() == 2) {
                                        finishedNumber = lastFinishedCall[1];
                                    } else {
                                        finishedNumber = null;
                                    }
                                    if (finishedNumber != null) {
                                        onCallStateChanged(context, 0, finishedNumber);
                                    }
                                }
                            }
                            // Reached when the number could not be resolved, or when no
                            // interaction state applied. It then records the answered call as
                            // off-hook.
                            BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                        }, 200);
                    }

                    break;
            }
        }

    }

}
