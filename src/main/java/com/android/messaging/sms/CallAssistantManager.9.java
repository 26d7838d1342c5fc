package com.android.messaging.sms;
import android.content.res.Resources;
import android.os.Bundle;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMissedCallStat;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.IApiProxy;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

import org.joda.time.DateTime;

public class CallAssistantManager implements ICallAssistantManager {

    public static final AtomicBoolean ASSISTANT_STOPPED_LIST_LOCK = new AtomicBoolean(false);

    public static void resetWelcome(String phoneNumber, ICallAssistantManager callAssistantManager) {
        LogUtil.d("CallAST", "resetWelcome for number: "+phoneNumber);
        Map<String, Object> settings = callAssistantManager.getCallAssistSettings();
        // The stored list is copied before editing so the shared settings object is changed only
        // through setCallAssistSettings.
        List<String> welcome = (List<String>) settings
                .get("assistantWS");
        if (welcome != null) {
            welcome = new ArrayList<>(welcome);
        } else {
            welcome = new ArrayList<>();
        }
        welcome.remove(phoneNumber);
        welcome.remove("+16500000000");
        settings.put("assistantWS", welcome);
        callAssistantManager.setCallAssistSettings(settings);

    }

    protected static String userRequestPauseAssistant(CallAssist ct, String phoneNumber, int textResourceId, ICallAssistantManager callAssistantManager) {
        Resources resources = Factory.get().getApplicationContext().getResources();
        ct.setSubStepLastIndex(textResourceId);
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        // For the listed number, or when running for the preview bot, only the in-memory assist
        // state is updated; the stop is not queued for the server blacklist.
        if (!Objects.equals("+16515551111", phoneNumber) && !callAssistantManager.isForPreviewBot()) {
            LogUtil.d("CallAST", "userRequestPauseAssistant : " + phoneNumber);
            CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();

            // The stopped list is kept free of duplicates, and stopping cancels any pending resume
            // for the same number.
            if (!callAssistPhoneCache.getPhoneNumbersStoppedList().contains(phoneNumber)) {
                callAssistPhoneCache.getPhoneNumbersStoppedList().add(phoneNumber);
            }
            callAssistPhoneCache.getPhoneNumbersResumedList().remove(phoneNumber);
            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
        }
        return resources.getString(R.string.assistant_no_longer_running, resources.getString(R.string.start_assistant_message));
    }

    public static void processAssistantStopRequestList(Runnable runnableListener) {
        // The flag is checked and then set without an atomic compare, so it only prevents overlap
        // between calls that do not race on this check. A caller that hits a set flag still gets
        // its listener run, but nothing is processed.
        if (ASSISTANT_STOPPED_LIST_LOCK.get()) {
            LogUtil.d("CallAST", "userRequestPauseAssistant: processStoppedList already locked");
            if (runnableListener != null) {
                runnableListener.run();
            }
            return;
        }
        ASSISTANT_STOPPED_LIST_LOCK.set(true);
        CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        List<String> stopped = callAssistPhoneCache.getPhoneNumbersStoppedList();
        List<String> resumed = callAssistPhoneCache.getPhoneNumbersResumedList();
        LogUtil.d("CallAST", "userRequestPauseAssistant: start processStoppedList size: " + stopped.size());
        // Both lists are read by reference from the loaded cache, so later removals from them also
        // change what is saved when the cache is written back.
        if (!stopped.isEmpty() || !resumed.isEmpty()) {
            CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            if (bot == null) {
                bot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
            }
            boolean requiresApiRequest = false;
            for (String item : stopped) {
                // A stopped number is added with reason USER_SET only if it is not already
                // blacklisted, so an existing reason is never overwritten.
                if (!bot.getReplyToContactsBlacklist().contains(item)) {
                    bot.getReplyToContactsBlacklist().add(item);
                    bot.getReplyToContactsBlacklistReasons().put(item, CallAssistBot.BlacklistReasonType.USER_SET);
                    requiresApiRequest = true;
                }
            }
            for (String item : resumed) {
                // Only entries blacklisted with reason USER_SET are lifted; numbers blacklisted
                // for any other reason stay blocked even when resumed.
                if (bot.getReplyToContactsBlacklist().contains(item) &&
                        bot.getReplyToContactsBlacklistReasons().get(item) == CallAssistBot.BlacklistReasonType.USER_SET) {
                    bot.getReplyToContactsBlacklist().remove(item);
                    bot.getReplyToContactsBlacklistReasons().remove(item);
                    requiresApiRequest = true;
                }
                // A resumed number is always dropped from the stopped list, so resume takes
                // priority when a number appears in both.
                stopped.remove(item);
            }

            // The size is captured before the asynchronous update only for the log lines in the
            // callback; the lists may change before the callback runs.
            final int size = stopped.size() + resumed.size();
            // The cache is saved before the API call, so the removal of resumed numbers from the
            // stopped list persists even when the blacklist update fails.
            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
            if (requiresApiRequest) {
                UiUtils.getSdkProxy().updateAssistantBlacklist(bot, new IApiProxy.UpdateBotListener() {
                    @Override
                    public void onBotUpdated(Call call, boolean isSuccess, CallAssistBot bot) {
                        if (isSuccess) {
                            LogUtil.d("CallAST", "userRequestPauseAssistant: success on processStoppedList with size: " + size);
                            // The cache is reloaded because numbers may have been stopped or
                            // resumed while the request was in flight. Numbers whose state flipped
                            // since the snapshot are kept out of the removal sets so that the
                            // newer request survives.
                            CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                            for (String item : callAssistPhoneCache.getPhoneNumbersResumedList()) {
                                stopped.remove(item);
                            }
                            for (String item : callAssistPhoneCache.getPhoneNumbersStoppedList()) {
                                resumed.remove(item);
                            }

                            // Only entries that the successful request covered are cleared;
                            // anything still pending stays queued for the next run.
                            callAssistPhoneCache.getPhoneNumbersStoppedList().removeAll(stopped);
                            callAssistPhoneCache.getPhoneNumbersResumedList().removeAll(resumed);
                            LogUtil.d("CallAST", "userRequestPauseAssistant: success on remove all with size: " + stopped.size() + "; r_size: " + resumed.size());
                            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
                        } else {
                            LogUtil.d("CallAST", "userRequestPauseAssistant: failure on processStoppedList with size: " + size);
                        }
                        // The flag is released on both success and failure, so a failed update
                        // leaves the lists queued and a later call retries them.
                        ASSISTANT_STOPPED_LIST_LOCK.set(false);
                        if (runnableListener != null) {
                            runnableListener.run();
                        }
                    }
                });
                // Returns early so the flag stays set until the callback clears it; the code below
                // runs only when no API request was started.
                return;
            }
        }
        ASSISTANT_STOPPED_LIST_LOCK.set(false);
        if (runnableListener != null) {
            runnableListener.run();
        }
    }

    /**
     * Reconciles the local pending lists with a blacklist received from elsewhere. A pending stop
     * is dropped once the number is absent from the given list. A pending resume is dropped once
     * the number is listed with a reason other than USER_SET.
     */
    public static void processChangedStoppedList(List<String> stoppedList, Map<String, CallAssistBot.BlacklistReasonType> blackListReasons) {
        CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        List<String> stopped = callAssistPhoneCache.getPhoneNumbersStoppedList();
        // Removal is done on a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        List<String> stoppedCopy = new ArrayList<>(stopped);
        for (String item : stopped) {
            if (!stoppedList.contains(item)) {
                stoppedCopy.remove(item);
            }
        }

        callAssistPhoneCache.setPhoneNumbersStoppedList(stoppedCopy);
        List<String> resumed = callAssistPhoneCache.getPhoneNumbersResumedList();
        List<String> resumedCopy = new ArrayList<>(resumed);
        for (String item : resumed) {
            if (stoppedList.contains(item)) {
                if (blackListReasons.get(item) != CallAssistBot.BlacklistReasonType.USER_SET) {
                    resumedCopy.remove(item);
                }
            }
        }
        callAssistPhoneCache.setPhoneNumbersResumedList(resumedCopy);
        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);

    }

    protected static String stopAssistantAndMessage(CallAssist ct, String phoneNumber, int textResourceId, String text, ICallAssistantManager callAssistantManager) {
        ct.setSubStepLastIndex(textResourceId);
        ct.setLastSpecialMessage(null);
        ct.setFinished(true);
        ct.setPaused(true);
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        return text;
    }

    protected static void resetUnrecognizedAnswers(String phoneNumber, ICallAssistantManager callAssistantManager) {
        Map<String, Object> settings = callAssistantManager.getCallAssistSettings();
        Map<String, String> unrecognizedAnswers = (Map<String, String>) settings.get("assistantUC");
        if (unrecognizedAnswers != null) {
            unrecognizedAnswers = new HashMap<>(unrecognizedAnswers);
        } else {
            unrecognizedAnswers = new HashMap<>();
        }
        // Settings are written back only when an entry was actually removed.
        if (unrecognizedAnswers.containsKey(phoneNumber)) {
            unrecognizedAnswers.remove(phoneNumber);
            settings.put("assistantUC", unrecognizedAnswers);
            callAssistantManager.setCallAssistSettings(settings);
        }
    }

    public static CallAssistStep restartConversation(String phoneNumber, List<CallAssistStep> menuTree, String conversationName, ICallAssistantManager callAssistantManager, boolean isInAiModeNow) {
        if (!callAssistantManager.isAssistantActive() || !callAssistantManager.isAssistantAppEnabled()) {
            LogUtil.d("CallAST", "inactive was set: " + phoneNumber);
            return null;
        }
        CallAssist ct = new CallAssist();
        ct.setStartDate(new DateTime());
        ct.setNumber(phoneNumber);
        ct.setUserName(conversationName);
        ct.setChatId(null);
        ct.setInAIMode(isInAiModeNow);
        // The menuTree argument must be non-empty; its first element is copied as the root step,
        // and the bot id and type are derived from that step's identifier.
        CallAssistStep lastStep = new CallAssistStep(menuTree.get(0));
        ct.setLastStep(lastStep);
        ct.setBotId(CallAssistStep.getBotIdFromId(lastStep.getIdentifier()));
        ct.setBotType(CallAssistStep.getBotTypeFromId(lastStep.getIdentifier()));
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        return lastStep;
    }

    protected static String finishSelectionAndPrintMenu(String number, CallAssist ct, ICallAssistantManager callAssistantManager) {
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(ct.getBotId(), ct.getBotType());
        CallAssistBot standardBot = null;
        // Bot types are compared with ==, so this relies on them being enum constants or the same
        // instances. When no common-type bot exists, the SMS bot is used as the fallback standard.
        if (bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
            standardBot = bot;
        } else {
            standardBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }
        if (standardBot == null) {
            standardBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }

        List<CallAssistStep> tree = new ArrayList<>();
        tree.add(bot.getFirstStepCustomized(standardBot));
        CallAssistStep redirectStep = tree.get(0);
        CallAssistStep selectedStep = ct.getLastStep();
        CallAssistStep lastOrRedirectStep;
        if (selectedStep.getIdentifier().equals(redirectStep.getIdentifier()))
        {
            lastOrRedirectStep = null;
        } else {
            // The parent of the selected step, when found, becomes the new last step
            lastOrRedirectStep = CallAssistStep.findParentStepOf(tree, selectedStep);
            if (lastOrRedirectStep != null) {
                lastOrRedirectStep.getIdentifier().equals(redirectStep.getIdentifier());
                int index = lastOrRedirectStep.getSteps().indexOf(selectedStep);
                if (index != -1) {
                    redirectStep = lastOrRedirectStep.getSteps().get(index);
                }
            } else {
                redirectStep = selectedStep;
            }
        }

        // The conversation moves back to the parent of the selected step when one is found.
        // Otherwise it goes to the root step, or to the selected step itself when that step is not
        // part of the tree.
        ct.setLastStep(new CallAssistStep(lastOrRedirectStep != null ? lastOrRedirectStep : redirectStep));
        ct.setSubStepLastIndex(-1);
        ct.setFinished(false);
        ct.setLastSpecialMessage(null);
        callAssistantManager.setRecentAssistStateForNumber(number, ct);
        Resources resources = Factory.get().getApplicationContext().getResources();
        return resources.getString(R.string.continue_assistant_message);
    }

    protected static String checkForAssistantOnOtherSide(String message, CallAssistBot bot, String phoneNumber, CallAssist ct, ICallAssistantManager callAssistantManager, FirebaseAnalytics firebaseAnalytics) {
        boolean needToStop = false;
        // A trigger label anywhere in the message stops the assistant and replies with the bot's
        // term message.
        for (String termMessage : bot.getMsTriggerMenuLabels()) {
            if (message.contains(termMessage)) {
                needToStop = true;
                break;
            }
        }
        if (needToStop) {
            LogUtil.d("CallAST", "received message that has ms_trigger_menu_label : " + message);
            resetUnrecognizedAnswers(phoneNumber, callAssistantManager);
            if (callAssistantManager.shouldReportAnalytics()) {
                Bundle bundle = new Bundle();
                bundle.putString("content", phoneNumber);
                firebaseAnalytics.logEvent("stop_assistant_on_mutual_assistants", bundle);
            }
            return stopAssistantAndMessage(ct, phoneNumber, -1, bot.getMsTermMessage(), callAssistantManager);
        }
        // An exact, case-insensitive match with a term message stops the assistant silently and
        // returns "-1" instead of a reply text. A null return means no assistant was detected.
        for (String termMessage : bot.getMsTermMessages()) {
            if (message.equalsIgnoreCase(termMessage)) {
                LogUtil.d("CallAST", "received message that is ms_term_message : " + message);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", phoneNumber);
                    firebaseAnalytics.logEvent("stop_assistant_on_mutual_assistants", bundle);
                }
            } else {
                continue;
            }
            resetUnrecognizedAnswers(phoneNumber, callAssistantManager);
            stopAssistantAndMessage(ct, phoneNumber, -1, null, callAssistantManager);
            return "-1";
        }
        return null;
    }

    protected static void reportOnRootMenuSent(FirebaseAnalytics firebaseAnalytics, String phoneNumber, boolean isNew, ICallAssistantManager callAssistantManager) {
        if (firebaseAnalytics != null && callAssistantManager.shouldReportAnalytics()) {
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.METHOD, isNew ? 1 : 0);
            bundle.putString("content", phoneNumber);
            bundle.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, callAssistantManager.getAssistantAppType().toString());
            firebaseAnalytics.logEvent("assistant_menu_sent", bundle);
        }
    }

    protected static void registerDetectedMissedCallStat(String phoneNumber, String fullName, long[] dateLong) {
        // Only the first element of dateLong is used; a null array or a non-positive date is
        // ignored.
        if (dateLong == null || dateLong[0] <= 0) {
            return;
        }
        // The first time through, when no reset date is stored yet, older undetected calls are
        // cleared and the reset date is set 1 ms before this call, so this call still counts as
        // after the reset.
        if (BuglePrefs.getAppPrefs().getAssistantCallNotifListResetDate() == 0) {
            MmsSmsUtils.resetUndetectedMissedCalls();
            BuglePrefs.getAppPrefs().setAssistantCallNotifListResetDate(dateLong[0] - 1);
        }
        if (phoneNumber == null) {
            LogUtil.d("CallAST", "add missed call to stats for bad number " + fullName + "; at date=" + dateLong[0]);
        } else {
            LogUtil.d("CallAST", "add missed call to stats for number " + phoneNumber + "; at date=" + dateLong[0]);
        }
        // When phoneNumber is null, fullName is used as the key instead.
        UiUtils.getDatabaseProxy().createOrUpdateMissedCallStat(new CallAssistMissedCallStat(phoneNumber != null ? phoneNumber : fullName, dateLong[0]));
    }

    protected static void registerDetectedAllCallTypesStat(String phoneNumber, long dateLong, boolean isMissed) {
        if (dateLong <= 0) {
            return;
        }
        if (BuglePrefs.getAppPrefs().getAssistantCallNotifAllTypesListResetDate() == 0) {
            MmsSmsUtils.resetUndetectedCallsAllTypes();
            // The reset date here is set 1000 ms before the call, for example 1700000000000
            // becomes 1699999999000, so a call at exactly that time still falls after the reset.
            BuglePrefs.getAppPrefs().setAssistantCallNotifAllTypesListResetDate(dateLong - 1000);
        }
        LogUtil.d("CallAST", "add call to stats for number " + phoneNumber + "; at date=" + dateLong);
        UiUtils.getDatabaseProxy().createOrUpdateCallAllTypesStat(new CallAssistMissedCallStat(phoneNumber, dateLong, isMissed));
    }

    public static void sendSMS(String sendNumber, String messageText, int subId,
                               MessageAssistantData assistantData,
                               SmsSender.PendingMessageResultListener listener)
    {
        sendSMS(Factory.get().getApplicationContext(), sendNumber, messageText, subId, assistantData, null, listener);
    }

}
