package com.android.messaging.sms;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CallAssistantManager implements ICallAssistantManager {

    public interface MessageDataListener {
        void onMessageDataReceived(MessageAssistantData messageData);
    }

    /**
     * Handles one incoming message from aSelfPhoneNumber and moves that number's assistant state
     * forward. The callback gets the data to send, or null when nothing should be sent. On the AI
     * paths it is called from the processAIMode callback rather than before this method returns,
     * so callers must not assume the reply is ready on return.
     */
    public static void onCheckAndMoveToNextStateWithStartMessage(final String aSelfPhoneNumber, final String aMessageText, final boolean aForceStart, final ICallAssistantManager customManager, final MessageDataListener aCallback) {
        // A null manager falls back to a default CallAssistantManager. Every later call goes
        // through callAssistantNotNullManager, so preview and override behaviour come only from a
        // passed-in manager.
        final ICallAssistantManager callAssistantNotNullManager = customManager == null ? new CallAssistantManager() : customManager;
        // The separator-stripped number is used only for this lookup. Everything below, including
        // list checks, saved state and analytics, uses the raw aSelfPhoneNumber. Lists must
        // therefore hold numbers in the same raw form the messages arrive in.
        final String aMessagePhoneNumber = CallAssist.stripSeparators(aSelfPhoneNumber);
        CallAssist aCurrentAssist = callAssistantNotNullManager.getCallAssist(aMessagePhoneNumber);
        List<String> addTextsStart = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.start_assistant_message, true);
        // The text is lowercased with the app locale before the start and resume checks. The start
        // check compares the untrimmed text, while the resume check below trims it first, so "0 "
        // is not a start message but a padded resume word still matches.
        String currentMessage = aMessageText.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale());
        boolean isStartMessage = addTextsStart.contains(currentMessage);
        boolean isResumeMessage = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.assistant_mass_resume_state, true).contains(currentMessage.trim());
        if (aCurrentAssist == null) {
            LogUtil.d("CallAST", "conversation not started");
            final String contactName = getContactName(aSelfPhoneNumber);
            final boolean isContact = !TextUtils.isEmpty(contactName);
            final boolean isForPreviewBot = callAssistantNotNullManager.isForPreviewBot();
            CallAssistBot incomingBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING);
            CallAssistBot chosenBot;
            // Bot choice for a new conversation. The vacation bot comes first, then an off-hours
            // bot whose schedule covers now, then the incoming bots. This automatic choice is
            // skipped when a menu override type is set or when previewing.
            if (!isForPreviewBot && callAssistantNotNullManager.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED) {
                // vacation bot first, then off hours bot with a schedule matching now
                CallAssistBot offHoursBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_VACATION);
                if (offHoursBot == null || !offHoursBot.isEnabled()) {
                    offHoursBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
                    // An off-hours bot counts only if it is enabled, has weekdays and times, and
                    // has a slot for the current time. Otherwise it is discarded and the incoming
                    // bots are tried.
                    if (offHoursBot == null || !offHoursBot.isEnabled() || offHoursBot.getSchedule() == null || offHoursBot.getSchedule().getWeekdays().isEmpty() || offHoursBot.getSchedule().getTimes().isEmpty() || offHoursBot.getOffHoursTimeForNow() == null) {
                        offHoursBot = null;
                    }
                }
                chosenBot = offHoursBot;
                if (chosenBot == null) {
                    CallAssistBot incomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
                    if (incomingBot != null && incomingBot.isEnabled()) {
                        // The non-contacts bot is used only for non-contacts, and only when the
                        // general incoming bot is also enabled. If the incoming bot is disabled,
                        // no bot is chosen even when the non-contacts bot is enabled.
                        chosenBot = !isContact && incomingNonContactsBot != null && incomingNonContactsBot.isEnabled() ? incomingNonContactsBot : incomingBot;
                    }
                }
            } else if (!isForPreviewBot) {
                chosenBot = getBotOverride(callAssistantNotNullManager);
            } else {
                // In preview mode without an override, no bot is chosen, so a preview never starts
                // a new conversation here.
                chosenBot = null;
            }
            if (chosenBot == null) {
                LogUtil.d("CallAST", "no bot");
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            CallAssistBot commonBot;
            // The common bot holds the shared reply settings: who to reply to, the whitelist and
            // blacklist, and the stop menu item. It is looked up separately unless the chosen bot
            // is the common bot itself.
            if (chosenBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                commonBot = chosenBot;
            } else {
                commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            }
            boolean foundInContactsWhitelist;
            // Reply rule. If replies to this sender's category (contact or non-contact) are off,
            // only a whitelisted number is answered. If they are on, a number is answered unless
            // it is blacklisted or in the stopped list.
            if (isContact) {
                foundInContactsWhitelist = commonBot.isReplyToContacts();
            } else {
                foundInContactsWhitelist = commonBot.isReplyToNonContacts();
            }
            if (!foundInContactsWhitelist) {
                foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
            } else {
                List<String> contactsBlacklist = commonBot.getReplyToContactsBlacklist();
                CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                foundInContactsWhitelist = !(contactsBlacklist.contains(aSelfPhoneNumber) || phoneCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
            }
            if (!foundInContactsWhitelist) {
                LogUtil.d("CallAST", "first incoming msg :  ignored number " + aSelfPhoneNumber);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            // The active and app-enabled check comes after the list checks. Any of these failures
            // returns null before any state is saved.
            if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            final String shownName = contactName;
            CallAssist newAssist = new CallAssist();
            newAssist.setStartDate(new DateTime());
            newAssist.setNumber(aSelfPhoneNumber);
            newAssist.setUserName(shownName);
            // The unrecognized-answer counter is cleared before the new conversation is stored, so
            // earlier wrong answers do not count toward pausing it.
            resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
            CallAssistStep firstStepCopy = chosenBot.getFirstStepCustomized(commonBot);
            // The stored last step is a new CallAssistStep built from the customized first step,
            // not the instance returned by the bot.
            CallAssistStep firstStep = new CallAssistStep(firstStepCopy);
            newAssist.setLastStep(firstStep);
            newAssist.setBotId(chosenBot.getIdentifier());
            newAssist.setBotType(chosenBot.getType());
            newAssist.setChatId(null);
            newAssist.setInAIMode(chosenBot.isAiMode());
            // State is saved before the reply is built. This lets the AI callback read it back and
            // lets the next message find an existing conversation.
            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, newAssist);
            final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
            BugleActionBarActivity.updateFirebaseAnalytics(analytics);

            final MessageAssistantData finalMessageData = MessageAssistantData.createMessageData(firstStep);
            finalMessageData.setType(MessageAssistantData.Type.ASSISTANT);
            finalMessageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
            finalMessageData.setSenderIsContact(isContact);
            finalMessageData.setIsMissedCall(false);
            finalMessageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
            if (chosenBot.isAiMode()) {
                // In AI mode the menu text is not used. The reply comes from processAIMode, and
                // the callback is called only from its completion.
                processAIMode(aMessageText, aSelfPhoneNumber, newAssist, chosenBot, commonBot, shownName, true, true, analytics, callAssistantNotNullManager,
                        (success, aiChatData) -> {
                            if (success) {
                                // The stored assist is read again because it may have changed
                                // while the AI request ran. The chat id is saved only if the
                                // conversation is still in AI mode.
                                CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                if (oldAssist != null && oldAssist.isInAIMode()) {
                                    oldAssist.setChatId(aiChatData.getChatId());
                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                }
                                finalMessageData.setAIMode(true);
                                finalMessageData.setAiChatData(aiChatData);
                                finalMessageData.setMessagesToSend(aiChatData.messagesToSend());
                                LogUtil.d("CallAST", "on new message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(finalMessageData);
                                }
                            } else {
                                // On AI failure the callback gets null, but the conversation saved
                                // above stays stored.
                                LogUtil.d("CallAST", "on new message is failed to get AI string: " + aiChatData.getChatId());
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                            }
                        });
            } else {
                boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                List<String> messagesToSend = getStringBuilderFromStep(firstStep, chosenBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager);
                finalMessageData.setMessagesToSend(messagesToSend);
                // The off-hours slot is reset only on the non-AI path, after the menu texts are
                // known.
                resetOffHoursTimeSlot(chosenBot, newAssist, aSelfPhoneNumber, messagesToSend, callAssistantNotNullManager);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(finalMessageData);
                }
            }
        } else {
            // For an AI conversation the number is treated like a paused one when the user set the
            // blacklist entry, or when the number is in the stopped list. Blacklist entries with
            // other reasons do not count.
            boolean warnAIChat = false;
            if (aCurrentAssist.isInAIMode()) {
                CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                CallAssistBot commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                warnAIChat = (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber);
            }
            if (aCurrentAssist.isPaused() || (aCurrentAssist.isInAIMode() && warnAIChat)) {

                // A paused menu conversation that receives the start text is only unpaused.
                // Nothing is sent now, and the next message is handled normally.
                if (!aCurrentAssist.isInAIMode() && addTextsStart.contains(currentMessage)) {
                    LogUtil.d("CallAST", "assistant has been paused -> restart on 0");
                    aCurrentAssist.setPaused(false);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                } else if (aCurrentAssist.isInAIMode() && isResumeMessage) {
                    final String contactName = getContactName(aSelfPhoneNumber);
                    final boolean isContact = !TextUtils.isEmpty(contactName);
                    //check if number in black list
                    CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    CallAssistBot commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                    warnAIChat = (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber);
                    if (warnAIChat) {
                        // Resuming moves the number from the stopped list to the resumed list. The
                        // cache is written only when either list actually changed.
                        boolean saveCache = aWhiteListCache.getPhoneNumbersStoppedList().remove(aSelfPhoneNumber);
                        if (!aWhiteListCache.getPhoneNumbersResumedList().contains(aSelfPhoneNumber)) {
                            aWhiteListCache.getPhoneNumbersResumedList().add(aSelfPhoneNumber);
                            saveCache = true;
                        }
                        if (saveCache) {
                            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(aWhiteListCache);
                        }
                    }
                    LogUtil.d("CallAST", "ai assistant has been resumed on receiving resume");
                    aCurrentAssist.setPaused(false);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    MessageAssistantData afterMsgData = MessageAssistantData.createMessageData(null);
                    afterMsgData.setType(MessageAssistantData.Type.USER);
                    afterMsgData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);

                    MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                    messageData.setProcessedInputMsgData(afterMsgData);
                    // The menu id is taken from the stored conversation, so the resume reply is
                    // tied to the bot that was running before the pause.
                    messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                    CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                    aiChatData.setChatId(aCurrentAssist.getChatId());
                    aiChatData.setUserPhone(aSelfPhoneNumber);
                    aiChatData.setBotType(aCurrentAssist.getBotType());
                    aiChatData.setUserMessage(aMessageText);
                    aiChatData.setContact(!TextUtils.isEmpty(contactName));
                    aiChatData.setContactName(contactName);
                    String responseText = Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_is_active_reply);
                    aiChatData.setResponseMessage(responseText);

                    messageData.setAIMode(true);
                    messageData.setAiChatData(aiChatData);
                    messageData.setMessagesToSend(aiChatData.messagesToSend());
                    // The send time of this fixed reply is recorded, so a later manual reply by
                    // the user can be told apart from it.
                    presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "resumed msg", callAssistantNotNullManager);
                    LogUtil.d("CallAST", "on resume is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                } else {
                    LogUtil.d("CallAST", "assistant is already paused");
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                }
            } else {
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(analytics);
                final boolean isAppDefault = callAssistantNotNullManager.getAssistantAppType() == CallAssist.Type.DEFAULT;
                // Loop guard. With the default app type, a message from the device's own number
                // ends the conversation and answers once, which keeps the assistant from replying
                // to itself.
                if (isAppDefault && isSenderSamePhoneNumber(aSelfPhoneNumber)) {
                    LogUtil.d("CallAST", "its same phone number as sender: " + aSelfPhoneNumber);
                    aCurrentAssist.setFinished(true);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                        Bundle aAnalyticsBundle = new Bundle();
                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                        analytics.logEvent("stop_assistant_on_loop", aAnalyticsBundle);
                    }
                    Resources res = Factory.get().getApplicationContext().getResources();

                    MessageAssistantData message = MessageAssistantData.createMessageData(null);
                    message.setType(MessageAssistantData.Type.USER);
                    message.setActionType(MessageAssistantData.ActionType.USER_UNSUCCESSFUL_INTERACTION);

                    MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AUTO_RESPOND_TO_SELF);
                    messageData.setProcessedInputMsgData(message);
                    messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                    String stopMessage = res.getString(R.string.assistant_same_phone_number_answer, res.getString(R.string.start_assistant_message));
                    List<String> messagesToSend = ImmutableList.<String>builder().add(stopMessage).build();
                    // If the incoming text is the same as the stop message, nothing is sent.
                    // Without this, the assistant would answer its own stop message again and
                    // again.
                    if (aMessageText.equals(stopMessage)) {
                        messagesToSend = null;
                    }
                    messageData.setMessagesToSend(messagesToSend);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                    return;
                }
                final String contactName = getContactName(aSelfPhoneNumber);
                final boolean isContact = !TextUtils.isEmpty(contactName);
                // Applies only to default-app AI conversations that have a recorded auto-reply
                // time, which is greater than 0. A time of 0 means no reply has been sent yet, so
                // there is nothing to compare with.
                final boolean aFastRepeatedResponseFromSameNumber = isAppDefault && aCurrentAssist.isInAIMode() && aCurrentAssist.getLastMessageSentTime() > 0;
                if (aFastRepeatedResponseFromSameNumber) {
                    LogUtil.d("CallAST", "getLastMessageSentTime is not 0 :  " + aCurrentAssist.getLastMessageSentTime());
                    // A nonzero result means a message was sent to this number after the last
                    // auto-reply and it is not the recorded special message. That is taken as the
                    // user answering manually.
                    long lastReceivedFromMsg = MmsSmsUtils.findAnySentMsgToNumber(aSelfPhoneNumber, aCurrentAssist.getLastMessageSentTime(), aCurrentAssist.getLastSpecialMessage());
                    if (lastReceivedFromMsg != 0) {
                        // the user answered manually, so the AI assistant is paused for this number
                        LogUtil.d("CallAST", "getLastMessageSentTime is less then found sent msg date :  " + lastReceivedFromMsg);
                        final String shownName = contactName;
                        // Pausing is saved before the interaction and notification are created, so
                        // a message arriving meanwhile already sees the paused state.
                        aCurrentAssist.setPaused(true);
                        callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                        final Resources res = Factory.get().getApplicationContext().getResources();
                        final String pausedAutoReplyInteractionId = CallAssistInteraction.createIdentifier(callAssistantNotNullManager.getAssistantAppType(), aSelfPhoneNumber, true);
                        final CallAssistInteraction interaction = new CallAssistInteraction();
                        interaction.setIdentifier(pausedAutoReplyInteractionId);
                        interaction.setAppType(callAssistantNotNullManager.getAssistantAppType());
                        interaction.setType(CallAssistInteraction.Type.PAUSED_AUTOREPLY);
                        interaction.setBotType(aCurrentAssist.getBotType());
                        interaction.setSenderPhoneNumber(aSelfPhoneNumber);
                        interaction.setMissedCall(false);
                        interaction.setSenderIsContact(isContact);
                        interaction.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                        interaction.setAfterSessionExpired(false);
                        interaction.setRead(false);
                        interaction.setMenuId(null);
                        interaction.setMenuParentId(null);
                        interaction.setSentTimestamp(System.currentTimeMillis());
                        BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                        interaction.setText(res.getString(R.string.conversation_assistant_ai_paused_body, interaction.getFormattedName(bidiFormatter)));
                        // The notification id is taken from the current highest stored id, and the
                        // interaction is stored with the id that comes back.
                        int maxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        interaction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, aSelfPhoneNumber, res.getString(R.string.conversation_assistant_ai_paused_body, interaction.getFormattedName(bidiFormatter)), res.getString(R.string.conversation_assistant_ai_paused_title), -1, maxNotificationId));
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        // The list-updated notice is posted to the main looper 300 ms later, after
                        // the interaction has been written. Nothing is sent to the sender.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                        }, 300);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                }
                CallAssistBot.Type oldBotType = aCurrentAssist.getBotType();
                boolean oldTypeIsAi = aCurrentAssist.isInAIMode();
                CallAssistBot chosenBot;
                // A set override type replaces the automatic next-bot choice, for existing
                // conversations as well.
                if (callAssistantNotNullManager.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED) {
                    chosenBot = getBotOverride(callAssistantNotNullManager);
                } else {
                    chosenBot = nextBotForAssist(aCurrentAssist, false, isContact);
                }
                if (chosenBot == null) {
                    LogUtil.d("CallAST", "no enabled bot for assistant with old type " + oldBotType);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                CallAssistBot commonBot;
                if (chosenBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                    commonBot = chosenBot;
                } else {
                    commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                }
                // Second lookup of the common bot when the first gave null. The code after this
                // dereferences commonBot without further checks.
                if (commonBot == null) {
                    commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                }
                boolean shouldAutoreply = false;
                boolean replaced = false;
                // true when the last step is the first step of the bot's main menu
                boolean isMainMenu = false;
                List<CallAssistStep> steps = new ArrayList<>();
                CallAssistStep firstStepCopy = chosenBot.getFirstStepCustomized(commonBot);
                steps.add(firstStepCopy);
                CallAssistStep parentStep = null;
                CallAssistStep currentStep = aCurrentAssist.getLastStep();
                // A last step with no parent, or with the same id as the current first step, is
                // treated as the main menu and replaced by the fresh first step. This way edits to
                // the bot's menu take effect mid-conversation.
                if (currentStep.getParentId() == null || currentStep.getIdentifier().equals(firstStepCopy.getIdentifier())) {
                    currentStep = firstStepCopy;
                    replaced = true;
                    isMainMenu = true;
                } else {
                    // A deeper step is looked up in the fresh first-step tree. replaced stays
                    // false when its parent or the step itself is no longer there, and the flow
                    // then falls to the restart at the end.
                    parentStep = CallAssistStep.findParentStepOf(steps, currentStep);
                    if (parentStep != null) {
                        int idx = parentStep.getSteps().indexOf(currentStep);
                        if (idx != -1) {
                            currentStep = parentStep.getSteps().get(idx);
                            replaced = true;
                        }
                    }
                }
                CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                // Operator precedence groups this as (menu bot and start text, or AI bot and
                // resume text) and (user-set blacklist entry, or stopped list). Only such a number
                // gets this resume-and-restart path.
                if ((!chosenBot.isAiMode() && isStartMessage || chosenBot.isAiMode() && isResumeMessage)
                        && (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET
                        || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber))) {
                    LogUtil.d("CallAST", "userRequestPauseAssistant : check for 0 and resume for " + aSelfPhoneNumber);
                    boolean saveCache = aWhiteListCache.getPhoneNumbersStoppedList().remove(aSelfPhoneNumber);
                    if (!aWhiteListCache.getPhoneNumbersResumedList().contains(aSelfPhoneNumber)) {
                        aWhiteListCache.getPhoneNumbersResumedList().add(aSelfPhoneNumber);
                        saveCache = true;
                    }
                    if (saveCache) {
                        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(aWhiteListCache);
                    }
                    // restartConversation returns null when there is no step to restart on, and
                    // then nothing is sent.
                    CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, chosenBot.isAiMode());
                    if (stepToMove == null) {
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // The restarted conversation is read back from the manager, since
                    // restartConversation stores a new state.
                    CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                    MessageAssistantData afterMsgData = MessageAssistantData.createMessageData(null);
                    afterMsgData.setType(MessageAssistantData.Type.USER);
                    afterMsgData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                    if (chosenBot.isAiMode()) {
                        MessageAssistantData aMessageData = MessageAssistantData.createMessageData(null);
                        aMessageData.setType(MessageAssistantData.Type.ASSISTANT);
                        aMessageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                        aMessageData.setSenderIsContact(isContact);
                        aMessageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        aMessageData.setProcessedInputMsgData(afterMsgData);
                        aMessageData.setCustomMenuId(chosenBot.getType(), chosenBot.getIdentifier());
                        CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                        aiChatData.setChatId(restartedAssist.getChatId());
                        aiChatData.setUserPhone(aSelfPhoneNumber);
                        aiChatData.setBotType(chosenBot.getType());
                        aiChatData.setUserMessage(aMessageText);
                        aiChatData.setContact(!TextUtils.isEmpty(contactName));
                        aiChatData.setContactName(contactName);
                        String responseText = Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_is_active_reply);
                        aiChatData.setResponseMessage(responseText);

                        aMessageData.setAIMode(true);
                        aMessageData.setAiChatData(aiChatData);
                        aMessageData.setMessagesToSend(aiChatData.messagesToSend());
                        presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "resumed msg", callAssistantNotNullManager);
                        LogUtil.d("CallAST", "on resume is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                        // The off-hours slot is reset here with the fixed AI text as the messages
                        // sent.
                        resetOffHoursTimeSlot(chosenBot, restartedAssist, aSelfPhoneNumber, aMessageData.getMessagesToSend(), callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(aMessageData);
                        }
                    } else {
                        MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setProcessedInputMsgData(afterMsgData);
                        boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                        // The fourth flag is true only on this resume restart path. The other
                        // restarts and first menus pass false.
                        messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, chosenBot, true, true, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                        resetOffHoursTimeSlot(chosenBot, restartedAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                    }

                    return;
                }
                // the autoreply bot replaces the chosen bot once its reply policy has expired
                CallAssistBot activeBot;
                if (chosenBot.getType() == BuglePrefsKeys.MSG_AUTOREPLY_BOT_SETTING_TYPE) {
                    activeBot = chosenBot;
                } else {
                    activeBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.MSG_AUTOREPLY_BOT_SETTING_TYPE);
                }
                // A bot switch also counts when only the AI mode differs, for example the same bot
                // type switched to AI. A null old type compares only the AI flag.
                final boolean hadBotChangedFromLastUsed = (oldBotType != null && oldBotType != chosenBot.getType()) || oldTypeIsAi != chosenBot.isAiMode();
                // A new off-hours slot means the last used slot end is unset (0) or already past,
                // and a slot exists now. Each new slot therefore gets a fresh greeting.
                boolean offHoursSlotChanged = chosenBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && (aCurrentAssist.getLastUsedOffHoursTimeSlotEnd() == 0 || aCurrentAssist.getLastUsedOffHoursTimeSlotEnd() < DateTime.now(DateTimeZone.getDefault()).getMillis()) && chosenBot.getOffHoursTimeForNow() != null;
                if (hadBotChangedFromLastUsed || offHoursSlotChanged) {
                    shouldAutoreply = true;
                }
                if (!shouldAutoreply) {
                    LogUtil.d("CallAST", "check replyPolicyType set to : " + activeBot.getReplyPolicyType() + " with bot enabled=" + activeBot.isEnabled() + " on msg from number=" + aSelfPhoneNumber);
                    if (!callAssistantNotNullManager.isForPreviewBot()) {
                        LogUtil.d("CallAST", "check replyPolicyType on bot : " + chosenBot.getType() + " on msg from number=" + aSelfPhoneNumber);
                        // Off-hours and vacation bots skip the reply-policy check. They keep
                        // chosenBot and autoreply only on a bot change or a new slot.
                        if (chosenBot.getType() != CallAssistBot.Type.SMS_OFF_HOURS && chosenBot.getType() != CallAssistBot.Type.SMS_VACATION) {
                            // The policy is read from the autoreply bot, not the chosen bot.
                            // Normal expiry is 24 hours for once a day and 7 days for once a week.
                            // With forced short times these become 30 seconds and 1 minute.
                            if (activeBot.getReplyPolicyType() == CallAssistBot.ReplyPolicyType.ONCE_A_DAY) {
                                if (BuglePrefs.getAppPrefs().forceUseShortTimes()) {
                                    shouldAutoreply = aCurrentAssist.isExpiredDebug(TimeUnit.SECONDS.toMillis(30));
                                } else {
                                    shouldAutoreply = aCurrentAssist.isExpired(TimeUnit.HOURS.toMillis(24));
                                }
                            }
                            if (activeBot.getReplyPolicyType() == CallAssistBot.ReplyPolicyType.ONCE_A_WEEK) {
                                if (BuglePrefs.getAppPrefs().forceUseShortTimes()) {
                                    shouldAutoreply = aCurrentAssist.isExpiredDebug(TimeUnit.MINUTES.toMillis(1));
                                } else {
                                    shouldAutoreply = aCurrentAssist.isExpired(TimeUnit.DAYS.toMillis(7));
                                }
                            }
                            if (shouldAutoreply) {
                                LogUtil.d("CallAST", "set shouldAutoreply to true on msg from number=" + aSelfPhoneNumber);
                            } else {
                                // Not expired, so the conversation continues on the chosen bot and
                                // the autoreply bot is not used.
                                activeBot = chosenBot;
                            }
                        } else {
                            activeBot = chosenBot;
                        }
                    } else {
                        activeBot = chosenBot;
                    }
                } else {
                    activeBot = chosenBot;
                }
                LogUtil.d("CallAST", "check shouldAutoreply : " + shouldAutoreply + " with bot enabled=" + activeBot.isEnabled() + " on msg from number=" + aSelfPhoneNumber);
                if (shouldAutoreply) {
                    if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                        LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // Previews bypass the enabled check. A disabled bot otherwise gives null and
                    // leaves the stored state unchanged.
                    if (!activeBot.isEnabled() && !callAssistantNotNullManager.isForPreviewBot()) {
                        if (oldTypeIsAi != activeBot.isAiMode()) {
                            LogUtil.d("CallAST", "old bot ai mode is not same and new bot is not enabled for : " + aSelfPhoneNumber);
                        } else if (offHoursSlotChanged) {
                            LogUtil.d("CallAST", "isOffHoursNewTimeSlot true and new bot is not enabled for : " + aSelfPhoneNumber);
                        } else {
                            LogUtil.d("CallAST", "shouldAutoreply is true but new bot is not enabled for : " + aSelfPhoneNumber);
                        }
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // The same reply rule as for a new conversation, but the stopped list comes
                    // from the cache loaded above.
                    boolean foundInContactsWhitelist;
                    if (isContact) {
                        foundInContactsWhitelist = commonBot.isReplyToContacts();
                    } else {
                        foundInContactsWhitelist = commonBot.isReplyToNonContacts();
                    }
                    if (!foundInContactsWhitelist) {
                        foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                    } else {
                        foundInContactsWhitelist = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                    }
                    if (!foundInContactsWhitelist) {
                        LogUtil.d("CallAST", "bot replacement on msg : ignored number " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    final String shownName = contactName;
                    // The welcome state and the unrecognized-answer counter are both reset,
                    // because a fresh conversation replaces the old one.
                    resetWelcome(aSelfPhoneNumber, callAssistantNotNullManager);
                    LogUtil.d("CallAST", "restart conversation1 on bot replacement " + hadBotChangedFromLastUsed);
                    CallAssist newAssist = new CallAssist();
                    newAssist.setStartDate(new DateTime());
                    newAssist.setNumber(aSelfPhoneNumber);
                    newAssist.setUserName(shownName);
                    newAssist.setChatId(null);
                    newAssist.setInAIMode(activeBot.isAiMode());
                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                    CallAssistStep firstStepNew = activeBot.getFirstStepCustomized(commonBot);
                    newAssist.setLastStep(firstStepNew);
                    newAssist.setBotId(activeBot.getIdentifier());
                    newAssist.setBotType(activeBot.getType());

                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, newAssist);
                    // A fake user entry is attached only when the text was the start message, so
                    // the log shows the user asked for the menu.
                    MessageAssistantData aFakeUserMessageData = null;
                    if (isStartMessage) {
                        aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                        aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                        aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                    }
                    final MessageAssistantData messageData = MessageAssistantData.createMessageData(firstStepNew);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                    // Always true here, because this block runs only when shouldAutoreply is set.
                    messageData.setIsMissedCall(shouldAutoreply);
                    messageData.setAfterSessionExpired(false);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                    messageData.setProcessedInputMsgData(aFakeUserMessageData);
                    if (activeBot.isAiMode()) {
                        processAIMode(aMessageText, aSelfPhoneNumber, newAssist, activeBot, commonBot, shownName, false, true, analytics, callAssistantNotNullManager,
                                (success, aiChatData) -> {
                                    if (success) {
                                        CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                        if (oldAssist != null && oldAssist.isInAIMode()) {
                                            oldAssist.setChatId(aiChatData.getChatId());
                                            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                        }
                                        messageData.setAIMode(true);
                                        messageData.setAiChatData(aiChatData);
                                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                                        LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    } else {
                                        LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                    }
                                });
                    } else {
                        boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                        List<String> messagesToSend = getStringBuilderFromStep(firstStepNew, activeBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager);
                        messageData.setMessagesToSend(messagesToSend);
                        resetOffHoursTimeSlot(activeBot, newAssist, aSelfPhoneNumber, messagesToSend, callAssistantNotNullManager);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                    }
                    return;
                }

                // Continue the menu only when the last step was matched in the current bot tree
                // and the conversation is not finished. Otherwise the restart at the end runs.
                if (replaced && !aCurrentAssist.isFinished()) {
                    if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                        LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    aCurrentAssist.setNumber(aSelfPhoneNumber);
                    aCurrentAssist.setUserName(contactName);

                    if (!activeBot.isAiMode()) {
                        // Menu answers are matched only for non-AI bots. AI bots skip to the pause
                        // check and processAIMode below.
                        PhoneUtils aPhoneUtils = PhoneUtils.get(PhoneUtils.getDefaultOrSignedSubId());
                        if (TextUtils.isEmpty(BuglePrefs.getAppPrefs().useFakeATnTCarrier())) {
                            aPhoneUtils.getCarrierName();
                        }

                        // Valid answers are the option numbers. Unknown and skipped steps use no
                        // number, so the list indexes match subSteps built below. Example: 3
                        // visible steps give "1","2","3", and one extra "4" may be added for back
                        // or stop.
                        List<String> expandArgs = new ArrayList<>();
                        Locale dataLocale = BuglePrefs.getAppPrefs().getLocaleByLangCode("ar");
                        List<String> expandArgsWithDataLocale = new ArrayList<>();
                        int realOptionNumber = 0;
                        boolean stopStepExist = false;
                        boolean getStepExist = false;
                        for (CallAssistStep aStep : currentStep.getSteps()) {
                            if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                continue;
                            }
                            realOptionNumber++;
                            expandArgs.add(String.format(Locale.US, "%d", realOptionNumber));
                            // The same numbers are also formatted in the data locale, so digits
                            // written in that script match too.
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionNumber));
                            if (!stopStepExist) {
                                stopStepExist = currentStep.getType() == CallAssistStep.Type.STOP_ASSISTANT && false || aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                            }
                            if (!getStepExist) {
                                getStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                            }
                        }
                        final int realOptionCount = realOptionNumber;
                        // one more option: back to the previous menu on a submenu, stop on the main menu
                        if (!isMainMenu && !expandArgs.isEmpty() && currentStep.getType() == CallAssistStep.Type.SUBMENU) {
                            expandArgs.add(String.format(Locale.US, "%d", realOptionCount + 1));
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionCount + 1));
                        } else if (isMainMenu && !stopStepExist && commonBot.isAddStopMenuItem() && oldBotType != CallAssistBot.Type.MASS_MESSAGING) {
                            expandArgs.add(String.format(Locale.US, "%d", realOptionCount + 1));
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionCount + 1));
                        }
                        LogUtil.d("CallAST", "possible answers - " + expandArgs);
                        // The text is lowercased with the default locale and not trimmed. US
                        // digits are tried first, then data-locale digits.
                        int indexOfAnswer = (expandArgs.size() > 0) ? expandArgs.indexOf(aMessageText.toLowerCase()) : -1;
                        if (indexOfAnswer == -1) {
                            indexOfAnswer = (expandArgsWithDataLocale.size() > 0) ? expandArgsWithDataLocale.indexOf(aMessageText.toLowerCase()) : -1;
                        }
                        // -2 marks "start text that is not an option number", which restarts below
                        // after the counter reset.
                        boolean restartFromStart = indexOfAnswer == -1 && isStartMessage;
                        if (restartFromStart) {
                            indexOfAnswer = -2;
                        }

                        if (indexOfAnswer == -1) {
                            //check if it is start message
                            if (addTextsStart.contains(currentMessage)) {
                                //if bot type is incoming bot and numbers are allowed for common bot - restart
                                boolean shouldRestart;
                                // Only incoming bots get the extra checks. Any other bot restarts
                                // on the start text.
                                if (activeBot.getType() != CallAssistBot.Type.SMS_INCOMING && activeBot.getType() != CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
                                    shouldRestart = true;
                                } else {
                                    CallAssistBot incomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
                                    // If the enabled non-contacts bot does not fit the sender,
                                    // either a non-contact on the general bot or a contact on the
                                    // non-contacts bot, there is no restart here.
                                    if (incomingNonContactsBot != null && incomingNonContactsBot.isEnabled() && (!isContact && activeBot.getType() == CallAssistBot.Type.SMS_INCOMING || isContact && activeBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)) {
                                        shouldRestart = false;
                                    } else {
                                        if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                                            shouldRestart = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                                        } else {
                                            shouldRestart = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                                        }
                                        //check for international if it should reply on international numbers or not
                                        if (!isSenderSameCountry(aSelfPhoneNumber, callAssistantNotNullManager.getAssistantAppType())) {
                                            shouldRestart &= !commonBot.isIgnoreInternationCall();
                                        }
                                    }
                                }
                                // aForceStart restarts even when the rules above say no.
                                if (shouldRestart || aForceStart) {
                                    LogUtil.d("CallAST", "received start message '0' on start : " + aMessageText);
                                    final boolean shouldRestartAiMode = activeBot.isAiMode();
                                    CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, shouldRestartAiMode);
                                    if (stepToMove == null) {
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                        return;
                                    }
                                    CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                                    MessageAssistantData aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                                    aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                                    aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);

                                    final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setProcessedInputMsgData(aFakeUserMessageData);

                                    if (activeBot.isAiMode()) {
                                        processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                                            if (success) {
                                                CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                                if (oldAssist != null && oldAssist.isInAIMode()) {
                                                    oldAssist.setChatId(aiChatData.getChatId());
                                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                                }
                                                messageData.setAIMode(true);
                                                messageData.setAiChatData(aiChatData);
                                                messageData.setMessagesToSend(aiChatData.messagesToSend());
                                                LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                                if (aCallback != null) {
                                                    aCallback.onMessageDataReceived(messageData);
                                                }
                                            } else {
                                                LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                                if (aCallback != null) {
                                                    aCallback.onMessageDataReceived(null);
                                                }
                                            }
                                        });
                                    } else {
                                        messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, false, !commonBot.isAddStopMenuItem(), false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    }
                                    return;
                                }
                            }
                            //handle unrecognized answer, the assistant is paused after too many of them
                            if (currentStep.getType() != CallAssistStep.Type.FORM && currentStep.getType() != CallAssistStep.Type.LEAVE_MESSAGE) {
                                LogUtil.d("CallAST", "unrecognized answer : " + aMessageText);
                                final Map<String, Object> settings = callAssistantNotNullManager.getCallAssistSettings();
                                Map<String, Object> unrecognizedAnswersCounter = (Map<String, Object>) settings.get("assistantUC");
                                // The stored map is copied before changing it, and the copy is
                                // written back through setCallAssistSettings.
                                unrecognizedAnswersCounter = unrecognizedAnswersCounter != null ? new HashMap<>(unrecognizedAnswersCounter) : new HashMap<>();
                                if (!unrecognizedAnswersCounter.containsKey(aSelfPhoneNumber)) {
                                    unrecognizedAnswersCounter.put(aSelfPhoneNumber, 1);
                                    LogUtil.d("CallAST", "unrecognized answer counter = 1");
                                    settings.put("assistantUC", unrecognizedAnswersCounter);
                                    callAssistantNotNullManager.setCallAssistSettings(settings);
                                } else {
                                    // stored settings may hold the counter as Double
                                    Object storedCounter = unrecognizedAnswersCounter.get(aSelfPhoneNumber);
                                    int currentCounter = storedCounter instanceof Double ? ((Double) storedCounter).intValue() : (Integer) storedCounter;
                                    // When the counter reaches 1000000, it is removed and the
                                    // conversation is paused with a pause reply. Below that it
                                    // only goes up by 1 per wrong answer.
                                    if (currentCounter >= 1000000) {
                                        unrecognizedAnswersCounter.remove(aSelfPhoneNumber);
                                        settings.put("assistantUC", unrecognizedAnswersCounter);
                                        callAssistantNotNullManager.setCallAssistSettings(settings);
                                        MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                        messageData.setActionType(MessageAssistantData.ActionType.NOT_DEFINED);
                                        messageData.setSenderIsContact(isContact);
                                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                        messageData.setCustomMenuId(activeBot.getType(), activeBot.getIdentifier());
                                        messageData.setIsTooManyRetries(true);
                                        messageData.setProcessedInputMsgData(null);

                                        messageData.setMessagesToSend(ImmutableList.<String>builder()
                                                .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                                .build());

                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                        return;
                                    } else {
                                        int updatedCounter = currentCounter + 1;
                                        LogUtil.d("CallAST", "unrecognized answer new counter = " + updatedCounter);
                                        unrecognizedAnswersCounter.put(aSelfPhoneNumber, updatedCounter);
                                        settings.put("assistantUC", unrecognizedAnswersCounter);
                                        callAssistantNotNullManager.setCallAssistSettings(settings);
                                    }
                                }

                                Factory.get().getApplicationContext().getResources().getString(R.string.assistant_unrecognized_answer);
                                final StringBuilder aStringBuilder = new StringBuilder();
                                boolean numbersInDifferentLang = currentStep.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS || currentStep.getType() == CallAssistStep.Type.LIST;
                                final Locale appLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
                                int menuOptionNumber = 0;
                                boolean menuStopStepExist = false;
                                boolean menuGetStepExist = false;
                                for (CallAssistStep aStep : currentStep.getSteps()) {
                                    if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                        continue;
                                    }
                                    menuOptionNumber++;
                                    aStringBuilder.append("\n");
                                    if (numbersInDifferentLang) {
                                        aStringBuilder.append(String.format(Locale.US, "%s", aStep.getName()));
                                    } else {
                                        aStringBuilder.append(String.format(appLocale, "%d.  %s", menuOptionNumber, aStep.getName()));
                                    }
                                    if (!menuStopStepExist) {
                                        menuStopStepExist = aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                                    }
                                    if (!menuGetStepExist) {
                                        menuGetStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                                    }
                                }
                                // After a wrong answer the state is saved unchanged and nothing is
                                // sent.
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                                return;
                            }
                        }
                        // Any recognized answer, or free text in a form, clears the counter.
                        resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                        if (indexOfAnswer == -2) {
                            CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, activeBot.isAiMode());
                            if (stepToMove == null) {
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                                return;
                            }
                            CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                            MessageAssistantData aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                            aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                            aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                            final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                            messageData.setType(MessageAssistantData.Type.ASSISTANT);
                            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                            messageData.setSenderIsContact(isContact);
                            messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                            messageData.setProcessedInputMsgData(aFakeUserMessageData);

                            if (activeBot.isAiMode()) {
                                processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                                    if (success) {
                                        CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                        if (oldAssist != null && oldAssist.isInAIMode()) {
                                            oldAssist.setChatId(aiChatData.getChatId());
                                            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                        }
                                        messageData.setAIMode(true);
                                        messageData.setAiChatData(aiChatData);
                                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                                        LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    } else {
                                        LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                    }
                                });
                            } else {
                                messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, true, !commonBot.isAddStopMenuItem(), false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(messageData);
                                }
                            }
                            return;
                        }

                        // For forms this holds the index of the last question answered.
                        int subStepLastIndex = aCurrentAssist.getSubStepLastIndex();
                        int userResponseIndex;
                        boolean isFormBackReset;
                        CallAssistStep nextStep = currentStep;
                        if (nextStep.getType() != CallAssistStep.Type.FORM && nextStep.getType() != CallAssistStep.Type.LEAVE_MESSAGE) {
                            boolean subStopStepExist = false;
                            boolean subGetStepExist = false;
                            List<CallAssistStep> subSteps = new ArrayList<>();
                            for (CallAssistStep aStep : nextStep.getSteps()) {
                                if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                    continue;
                                }
                                subSteps.add(aStep);
                                if (!subStopStepExist) {
                                    subStopStepExist = aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                                }
                                if (!subGetStepExist) {
                                    subGetStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                                }
                            }
                            String aFoundStepName;
                            // On a submenu, the index equal to subSteps.size() is the back option.
                            // It returns to a new step built from the parent.
                            if (!isMainMenu && nextStep.getType() == CallAssistStep.Type.SUBMENU && indexOfAnswer >= subSteps.size()) {
                                //back to prev menu
                                if (isMainMenu) {
                                    isFormBackReset = true;
                                    aFoundStepName = null;
                                    nextStep = firstStepCopy;
                                } else {
                                    nextStep = new CallAssistStep(parentStep);
                                    isFormBackReset = true;
                                    aFoundStepName = null;
                                }
                                //selected stop or get assistant on the main menu, or the extra option
                            } else if (isMainMenu && ((subStopStepExist || subGetStepExist) && indexOfAnswer < subSteps.size()
                                    && (subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.STOP_ASSISTANT || subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.GET_ASSISTANT)
                                    || indexOfAnswer >= subSteps.size())) {
                                //stop assistant
                                if ((indexOfAnswer < subSteps.size() && subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.STOP_ASSISTANT) ||
                                        (indexOfAnswer == subSteps.size() && !subStopStepExist && !callAssistantNotNullManager.isForPreviewBot() && commonBot.isAddStopMenuItem() && oldBotType != CallAssistBot.Type.MASS_MESSAGING)) {
                                    MessageAssistantData message = MessageAssistantData.createMessageData(nextStep);
                                    message.setType(MessageAssistantData.Type.USER);
                                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                                    message.setIsStopAssistant(true);

                                    MessageAssistantData messageData = MessageAssistantData.createMessageData(nextStep);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setIsStopAssistant(true);
                                    messageData.setProcessedInputMsgData(message);
                                    messageData.setMessagesToSend(ImmutableList.<String>builder()
                                            .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                            .build());

                                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                        Bundle aAnalyticsBundle = new Bundle();
                                        aAnalyticsBundle.putString("term", aMessageText);
                                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                        aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("item_name", Factory.get().getApplicationContext().getResources().getString(subSteps.size() == 0 ? R.string.stop_assistant_message_empty_menu : R.string.stop_assistant_message));
                                        aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                        analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                    }
                                    if (aCallback != null) {
                                        aCallback.onMessageDataReceived(messageData);
                                    }
                                    return;
                                }
                                //get assistant: send the download link and print the menu again
                                if (!subGetStepExist && (indexOfAnswer == subSteps.size() && (callAssistantNotNullManager.isForPreviewBot() || !commonBot.isAddStopMenuItem())
                                        || indexOfAnswer == subSteps.size() + 1)) {
                                    aCurrentAssist.setSubStepLastIndex(-1);
                                    aCurrentAssist.setLastSpecialMessage(null);
                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);

                                    String appDownloadLink = UiUtils.getConfigurationsProxy().getBotAssistantPlayStoreDownloadLink();
                                    String endOfConversationMessage = finishSelectionAndPrintMenu(aSelfPhoneNumber, aCurrentAssist, callAssistantNotNullManager);

                                    MessageAssistantData message = MessageAssistantData.createMessageData(nextStep);
                                    message.setType(MessageAssistantData.Type.USER);
                                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                                    message.setIsStopAssistant(false);

                                    MessageAssistantData messageData = MessageAssistantData.createMessageData(nextStep);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setProcessedInputMsgData(message);

                                    messageData.setMessagesToSend(ImmutableList.<String>builder()
                                            .add(appDownloadLink)
                                            .add(endOfConversationMessage)
                                            .build());
                                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                        Bundle aAnalyticsBundle = new Bundle();
                                        aAnalyticsBundle.putString("term", aMessageText);
                                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                        aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("item_name", appDownloadLink);
                                        aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                        analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                    }
                                    if (aCallback != null) {
                                        aCallback.onMessageDataReceived(messageData);
                                    }
                                    return;
                                }
                                // Otherwise the main menu stays as the next step with no analytics
                                // name.
                                isFormBackReset = false;
                                aFoundStepName = null;
                            } else {
                                //selected submenu step
                                nextStep = new CallAssistStep(subSteps.get(indexOfAnswer));
                                aFoundStepName = nextStep.getName();
                                isFormBackReset = false;
                            }
                            // A form or leave-message step starts at response index 0, which is
                            // its first question. Other steps use -1.
                            if (nextStep.getType() == CallAssistStep.Type.FORM || nextStep.getType() == CallAssistStep.Type.LEAVE_MESSAGE) {
                                userResponseIndex = 0;
                            } else {
                                userResponseIndex = -1;
                            }
                            aCurrentAssist.setLastStep(nextStep);
                            if (aFoundStepName != null) {
                                if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                    Bundle aAnalyticsBundle = new Bundle();
                                    aAnalyticsBundle.putString("term", aMessageText);
                                    aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                    aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                    aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                    aAnalyticsBundle.putString("item_name", aFoundStepName);
                                    aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                    analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                }
                            }
                        } else {
                            // Inside a form each reply moves on one question. Example: last index
                            // 1 becomes 2.
                            userResponseIndex = subStepLastIndex + 1;
                            nextStep = new CallAssistStep(nextStep);
                            aCurrentAssist.setLastStep(nextStep);
                            isFormBackReset = false;
                        }

                        aCurrentAssist.setSubStepLastIndex(userResponseIndex);
                        aCurrentAssist.setFinished(false);
                        //reset special message
                        aCurrentAssist.setLastSpecialMessage(null);
                        String endOfConversationMessage = null;
                        // At the end of the steps, the menu is printed after the reply and the
                        // index goes back to -1.
                        if (nextStep.isEndOfConversation(userResponseIndex)) {
                            LogUtil.d("CallAST", "no steps further -> go back to prev menu");
                            endOfConversationMessage = finishSelectionAndPrintMenu(aSelfPhoneNumber, aCurrentAssist, callAssistantNotNullManager);
                            aCurrentAssist.setSubStepLastIndex(-1);
                        } else {
                            LogUtil.d("CallAST", "move to next step " + nextStep.getName());
                        }
                        callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);

                        // The user entry points at the question just answered, which is index - 1,
                        // or -1 when there is none.
                        MessageAssistantData message = MessageAssistantData.createMessageDataWithIndex(nextStep, userResponseIndex > 0 ? userResponseIndex - 1 : -1);
                        message.setType(MessageAssistantData.Type.USER);
                        message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                        message.setIsBackToPrevMenu(isFormBackReset);

                        MessageAssistantData messageData = MessageAssistantData.createMessageDataWithIndex(nextStep, aCurrentAssist.getSubStepLastIndex());
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setIsBackToPrevMenu(isFormBackReset);
                        messageData.setProcessedInputMsgData(message);
                        // The first-menu flag is true when the next step is the bot's first step.
                        // The start hint is shown for the start text or when going back.
                        List<String> messagesToSend = getStringBuilderFromStep(nextStep, activeBot, nextStep.getIdentifier().equals(firstStepCopy.getIdentifier()), false, !commonBot.isAddStopMenuItem(), false, userResponseIndex, aSelfPhoneNumber, analytics, false, isStartMessage || isFormBackReset, callAssistantNotNullManager);
                        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
                        // A form's opening message is sent before its first question, and only
                        // when there is question text to follow.
                        if (nextStep.getType() == CallAssistStep.Type.FORM && userResponseIndex == 0 && !TextUtils.isEmpty(combineMessages(messagesToSend)) && !TextUtils.isEmpty(nextStep.getOpeningMessage())) {
                            builder.add(nextStep.getOpeningMessage());
                        }
                        builder.addAll(messagesToSend);
                        if (!TextUtils.isEmpty(endOfConversationMessage)) {
                            builder.add(endOfConversationMessage);
                        }
                        messageData.setMessagesToSend(builder.build());
                        resetOffHoursTimeSlot(activeBot, aCurrentAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                        return;
                    }
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    // AI conversations: the pause word pauses only when the common bot enables AI
                    // pause. The reply tells how to resume.
                    boolean listenToNumberCmnd = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.assistant_mass_pause, true).contains(currentMessage.trim()) && commonBot.isAiPauseEnabled();
                    if (listenToNumberCmnd) {
                        MessageAssistantData message = MessageAssistantData.createMessageData(currentStep);
                        message.setType(MessageAssistantData.Type.USER);
                        message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                        message.setIsStopAssistant(true);

                        MessageAssistantData messageData = MessageAssistantData.createMessageData(currentStep);
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setIsStopAssistant(true);
                        messageData.setProcessedInputMsgData(message);

                        messageData.setMessagesToSend(ImmutableList.<String>builder()
                                .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                .build());

                        messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                        CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                        aiChatData.setChatId(aCurrentAssist.getChatId());
                        aiChatData.setUserPhone(aSelfPhoneNumber);
                        aiChatData.setBotType(aCurrentAssist.getBotType());
                        aiChatData.setUserMessage(aMessageText);
                        aiChatData.setContact(!TextUtils.isEmpty(contactName));
                        aiChatData.setContactName(contactName);
                        Resources rs = Factory.get().getApplicationContext().getResources();
                        String responseText = rs.getString(R.string.assistant_ai_resume_reply, Factory.get().getApplicationContext().getResources().getString(R.string.assistant_mass_resume_state));
                        aiChatData.setResponseMessage(responseText);

                        messageData.setAIMode(true);
                        messageData.setAiChatData(aiChatData);
                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                        // The pause reply's send time is recorded as the special "paused msg".
                        presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "paused msg", callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                        return;
                    }
                    // Any other text is sent to processAIMode on the current conversation.
                    final CallAssistStep nextStep = new CallAssistStep(currentStep);
                    MessageAssistantData message = MessageAssistantData.createMessageDataWithIndex(nextStep, -1);
                    message.setType(MessageAssistantData.Type.USER);
                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                    message.setIsBackToPrevMenu(false);

                    final MessageAssistantData messageData = MessageAssistantData.createMessageDataWithIndex(nextStep, aCurrentAssist.getSubStepLastIndex());
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                    messageData.setIsBackToPrevMenu(false);
                    messageData.setProcessedInputMsgData(message);
                    processAIMode(aMessageText, aSelfPhoneNumber, aCurrentAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                        if (success) {
                            CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            if (oldAssist != null && oldAssist.isInAIMode()) {
                                oldAssist.setChatId(aiChatData.getChatId());
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                            }
                            messageData.setAIMode(true);
                            messageData.setAiChatData(aiChatData);
                            messageData.setMessagesToSend(aiChatData.messagesToSend());
                            LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(messageData);
                            }
                        } else {
                            LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(null);
                            }
                        }
                    });
                    return;
                }

                // conversation finished or its last step was not found: start again
                LogUtil.d("CallAST", "restart conversation2");
                // Restart path for finished or unmatched conversations. It applies the same reply
                // rule before starting again.
                boolean foundInContactsWhitelist;
                if (isContact) {
                    foundInContactsWhitelist = commonBot.isReplyToContacts();
                } else {
                    foundInContactsWhitelist = commonBot.isReplyToNonContacts();
                }
                if (!foundInContactsWhitelist) {
                    foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                } else {
                    foundInContactsWhitelist = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                }
                if (!foundInContactsWhitelist) {
                    LogUtil.d("CallAST", "conv not found on msg : ignored number " + aSelfPhoneNumber);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                final String shownName = contactName;
                LogUtil.d("CallAST", "restart conversation2 , finished = " + aCurrentAssist.isFinished());
                // A new conversation is started from the bot's fresh first step.
                CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, activeBot.isAiMode());
                if (stepToMove == null) {
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                MessageAssistantData aFakeUserMessageData = null;
                if (isStartMessage) {
                    aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                    aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                    aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                }
                final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                messageData.setType(MessageAssistantData.Type.ASSISTANT);
                messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                messageData.setSenderIsContact(isContact);
                messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                messageData.setProcessedInputMsgData(aFakeUserMessageData);

                if (activeBot.isAiMode()) {
                    processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, shownName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                        if (success) {
                            CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            if (oldAssist != null && oldAssist.isInAIMode()) {
                                oldAssist.setChatId(aiChatData.getChatId());
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                            }
                            messageData.setAIMode(true);
                            messageData.setAiChatData(aiChatData);
                            messageData.setMessagesToSend(aiChatData.messagesToSend());
                            LogUtil.d("CallAST", "on restart2 message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(messageData);
                            }
                        } else {
                            LogUtil.d("CallAST", "on restart2 message is failed to get AI string: " + aiChatData.getChatId());
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(null);
                            }
                        }
                    });
                } else {
                    boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                    messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                    // The off-hours slot is reset only on the non-AI restart.
                    resetOffHoursTimeSlot(activeBot, restartedAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);

                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                }
            }
        }
    }
}
