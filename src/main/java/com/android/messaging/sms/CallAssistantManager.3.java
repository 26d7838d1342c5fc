package com.android.messaging.sms;
import android.content.Context;
import android.content.res.Resources;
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
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallAssistantManager implements ICallAssistantManager {


    public interface MessageDataListener {
        void onMessageDataReceived(MessageAssistantData data);
    }


    public static void onInitAndStartConversation(Context context, String msgSenderFrom, boolean isMissedCallAssist, boolean useDoNotDisturb, boolean ignoreCurrentTime, ICallAssistantManager helper, MessageDataListener listener
    ) {
        // Either argument may be null; a fresh manager and the application context are used
        // instead, so callers can pass null for both.
        if (helper == null) helper = new CallAssistantManager();
        if (context == null) context = Factory.get().getApplicationContext();

        // The stripped number is used only as the key into the assists map. Whitelist, blacklist,
        // stopped-list and stored state all use the raw msgSenderFrom, so those lists must hold
        // numbers in the same form as the sender.
        final String msgSenderClean = CallAssist.stripSeparators(msgSenderFrom);

        //get list of the current assists:
        final Map<String, CallAssist> assists = helper.getCallAssists();
        // The reply-to-self shortcut applies only to the default assistant app type. Other app
        // types go through normal bot processing even for the device's own number.
        final boolean useOwnAssistant = helper.getAssistantAppType() == CallAssist.Type.DEFAULT;

        //check if its same phone number as sender:
        if (useOwnAssistant && isSenderSamePhoneNumber(msgSenderFrom)) {

            // A sender with the device's own number always gets a fixed answer and the method
            // returns here. No bot, blacklist, expiry or pause check applies to it.
            LogUtil.d("CallAST", "its same phone number as sender: " + msgSenderFrom);
            final Resources res = context.getResources();
            MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
            messageData.setType(MessageAssistantData.Type.ASSISTANT);
            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AUTO_RESPOND_TO_SELF);
            final CallAssist assist = assists.get(msgSenderClean);
            if (assist != null) {
                // The menu id is copied from an existing assist only; without one the message data
                // keeps no menu id.
                messageData.setCustomMenuId(assist.getBotType(), assist.getBotId());
            }

            List<String> messagesToSend = new ImmutableList.Builder<String>()
                .add(res.getString(R.string.assistant_same_phone_number_answer, res.getString(R.string.start_assistant_message)))
                .build();
            messageData.setMessagesToSend(messagesToSend);
            if (listener != null) listener.onMessageDataReceived(messageData);
            return;
        }

        //get the current assist
        final CallAssist assist = assists.get(msgSenderClean);

        //get options:
        final String contactName = getContactName(msgSenderFrom); //non empty if contact
        // Being a contact is decided only by a non-empty looked-up name. A contact saved with an
        // empty name counts as a non-contact everywhere below.
        final boolean isContact = !TextUtils.isEmpty(contactName);
        final CallAssistBot.Type oldBotTypeOrNullIfNotSet = assist != null ? assist.getBotType() : null;

        // With no assist this is false, so a first sender on an AI bot counts as a new bot on the
        // sender below.
        final boolean oldBotAI = assist != null && assist.isInAIMode();

        //use the forced bot if one is set, otherwise the next bot for this assist:
        final CallAssistBot bot = helper.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED ? getBotOverride(helper) : nextBotForAssist(assist, isMissedCallAssist, isContact);

        // A null bot means no forced bot and no next bot fits this sender. The listener gets null
        // and nothing is stored or created.
        if (bot == null) {
            LogUtil.d("CallAST", "no bot for assistant with old type = " + oldBotTypeOrNullIfNotSet + "; missedCall=" + isMissedCallAssist);
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }
        // common bot - bot to get common settings for all bots
        CallAssistBot commonBot = bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE ? bot : UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (commonBot == null) {
            // fall back to the SMS bot settings
            commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }

        // check for specific condition to ignore call or message:
        boolean ignoringInteractionInternational = false;
        boolean ignoringInteractionBlacklisted = false;
        boolean ignoringInteractionUserStopped = false;
        // canMessage starts true and is only narrowed. A non-missed-call request for a bot that is
        // not an incoming-SMS bot, or any request for a preview bot, skips all checks and stays
        // allowed.
        boolean canMessage = true;

        if (isMissedCallAssist) {
            //an enabled non-contacts bot splits contacts and non-contacts between the two bots:
            final CallAssistBot incomingBotNonContacts = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
            // When the non-contacts bot exists and is enabled, each bot serves only its own group.
            // A non-contact reaching the SMS bot, or a contact reaching the non-contacts bot, is
            // refused here so the other bot can answer. The ignore flags stay false, so no
            // interaction is created for this refusal.
            if (//sms_noncontacts exist and enabled
                incomingBotNonContacts != null && incomingBotNonContacts.isEnabled() && (
                    //the current bot does not fit the sender:
                    (!isContact && bot.getType() == CallAssistBot.Type.SMS)
                        || (
                    isContact && bot.getType() == CallAssistBot.Type.SMS_NONCONTACTS
                    )
                )
            ) {
                canMessage = false;
            } else {
                //normal processing for contact and none contacts
                if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                    // if automatically response disabled for all sender
                    canMessage = commonBot.getReplyToContactsWhitelist().contains(msgSenderFrom);
                } else {
                    //check blacklist:
                    final List<String> blacklist = commonBot.getReplyToContactsBlacklist();
                    //get phone cache to check phoneNumbersStoppedList of ignored phone numbers
                    final CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    canMessage = !(blacklist.contains(msgSenderFrom)
                        || //check also phoneCache - phoneNumbersStoppedList - if user filtered it for automessages
                    (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom)));

                    // The flag is set both for a blacklist hit and for a hit on the stopped list.
                    // The user-stopped flag below tells the two apart for the interaction text.
                    ignoringInteractionBlacklisted = !canMessage;
                    // stopped by the user himself
                    ignoringInteractionUserStopped = !canMessage && (
                        (blacklist.contains(msgSenderFrom)
                            && commonBot.getReplyToContactsBlacklistReasons().get(msgSenderFrom) == CallAssistBot.BlacklistReasonType.USER_SET
                        )
                            || //by phone cache:
                        (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom))
                    );
                }
                // ignore senders from other countries if the bot says so
                if (!isSenderSameCountry(msgSenderFrom, helper.getAssistantAppType())) {
                    // The international flag is computed before canMessage changes. A sender
                    // already refused by the lists is therefore not also marked international. The
                    // international check can still refuse a whitelisted sender.
                    ignoringInteractionInternational = canMessage && commonBot.isIgnoreInternationCall();
                    canMessage = canMessage && !commonBot.isIgnoreInternationCall();
                }
            }
        } else if (!helper.isForPreviewBot() && (bot.getType() == CallAssistBot.Type.SMS_INCOMING || bot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)) {
            //an enabled incoming non-contacts bot splits contacts and non-contacts between the two bots:
            final CallAssistBot incomingBotNonContacts = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
            // This is the incoming-SMS variant of the split above, using the incoming bot types
            // and the same reply rules.
            if (//sms_incoming_noncontacts exist and enabled
                incomingBotNonContacts != null && incomingBotNonContacts.isEnabled() && (
                    //the current bot does not fit the sender:
                    (!isContact && bot.getType() == CallAssistBot.Type.SMS_INCOMING)
                        ||
                        (isContact && bot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))) {
                canMessage = false;
            } else {
                //normal processing for contact and none contacts
                if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                    // if automatically response disabled for all sender
                    canMessage = commonBot.getReplyToContactsWhitelist().contains(msgSenderFrom);
                } else {
                    //check blacklist:
                    final List<String> blacklist = commonBot.getReplyToContactsBlacklist();
                    //get phone cache to check phoneNumbersStoppedList of ignored phone numbers
                    final CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    canMessage = !(blacklist.contains(msgSenderFrom)
                        || //check also phoneCache - phoneNumbersStoppedList - if user filtered it for automessages
                    (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom)));

                    ignoringInteractionBlacklisted = !canMessage;
                    // stopped by the user himself
                    ignoringInteractionUserStopped = !canMessage && (
                        (blacklist.contains(msgSenderFrom)
                            && commonBot.getReplyToContactsBlacklistReasons().get(msgSenderFrom) == CallAssistBot.BlacklistReasonType.USER_SET
                        )
                            || //by phone cache:
                        (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom))
                    );
                }
                // ignore senders from other countries if the bot says so
                if (!isSenderSameCountry(msgSenderFrom, helper.getAssistantAppType())) {
                    // The order matters here as in the missed-call branch: set the flag first,
                    // then narrow canMessage.
                    ignoringInteractionInternational = canMessage && commonBot.isIgnoreInternationCall();
                    canMessage = canMessage && !commonBot.isIgnoreInternationCall();
                }
            }
        }
        //reset times for non-contacts and contacts:
        final long assistExpirTime = getResetTime(commonBot, isMissedCallAssist, false);
        // Separate reset times are kept for contacts and non-contacts. Long.MAX_VALUE is treated
        // below as no reset time set.
        final long assistExpirTimeContacts = getResetTime(commonBot, isMissedCallAssist, true);
        // A change of bot type counts only when an old type was stored. A change in AI mode always
        // counts, so a first sender on an AI bot starts as new.
        final boolean newBotOnSender = (oldBotTypeOrNullIfNotSet != null && oldBotTypeOrNullIfNotSet != bot.getType())
            || oldBotAI != bot.isAiMode(); //or the AI mode changed
        boolean conversationAlreadyRunningExpired = false;

        // validate assist:
        if (assist != null) {
            // A missed call always unpauses the assist and drops its chat id, because a welcome
            // follows. This state is saved even if the method later returns without sending.
            if (isMissedCallAssist) {
                //reset paused value and chat id - since we will send a welcome
                assist.setPaused(false);
                assist.setChatId(null);
                //if missedCall - save assist:
                helper.setRecentAssistStateForNumber(msgSenderFrom, assist);
            }
            //update bot if needed
            if (newBotOnSender) {
                // we got new bot - create a new chat id:
                assist.setChatId(null);
                // unpause only if the new bot is for mass messaging:
                if (bot.getType() == CallAssistBot.Type.MASS_MESSAGING)
                    assist.setPaused(false);

                //set AI mode:
                assist.setInAIMode(bot.isAiMode());
                assist.setBotId(bot.getIdentifier());
                assist.setBotType(bot.getType());

                helper.setRecentAssistStateForNumber(msgSenderFrom, assist);
            }
            // Expiry is checked only for the same bot. A new bot restarts the conversation
            // whatever its age, and afterSessionExpired then stays false.
            conversationAlreadyRunningExpired = !newBotOnSender //same bot and expired
                && (
                (isContact ? assist.isExpired(assistExpirTimeContacts) : assist.isExpired(assistExpirTime))
            );
        }

        // A live conversation with the same bot is left alone unless the caller forces a restart
        // with ignoreCurrentTime. The only side effect here is an optional warning interaction.
        if (//if the conversation already running
            assist != null
                && !newBotOnSender //and same bot
                && !conversationAlreadyRunningExpired //and not expired
                && !assist.isFinished() //and not finished
                && !ignoreCurrentTime //and the user do not want to override this even if in the middle
        ) {//we have nothing to do here:
            LogUtil.d("CallAST", "conversation assist already running and not expired and not bot replacement - ignore");

            // show the user that the assistant is not responding again:
            final boolean willCauseAnotherWarningButResetTimeSet = //will cause another repeated call warning since time set
                (!isContact && assistExpirTime != Long.MAX_VALUE)
                    || (isContact && assistExpirTimeContacts != Long.MAX_VALUE);
            // A warning is created for a missed call, or for a message when a reset time is set,
            // and only while the assist is unpaused, the assistant is on, and interactions are
            // wanted.
            if (
                !assist.isPaused() //only if this assist is running
                    && helper.isAssistantActive()
                    && helper.isAssistantAppEnabled()
                    && (isMissedCallAssist || willCauseAnotherWarningButResetTimeSet)
                    && helper.shouldCreateInteractions()
            ) {
                LogUtil.d("CallAST", "on missed call and not expired -  show ignore notif " + canMessage + " withnumber:" + msgSenderFrom);
                //create interaction with "do not reply because already starting conversation"
                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());


                final Map<CallAssistInteractionsFilter.Type, Boolean> interactionsFilter = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                final Resources res = context.getResources();
                // The identifier is built from app type and sender, so a repeat for the same
                // sender can update one interaction rather than add many.
                final String identifier = CallAssistInteraction.createIdentifier(helper.getAssistantAppType(), msgSenderFrom, true);
                final CallAssistInteraction interaction = new CallAssistInteraction();

                interaction.setIdentifier(identifier);
                interaction.setAppType(helper.getAssistantAppType());
                interaction.setBotType(bot.getType());
                interaction.setSenderIsContact(isContact);
                interaction.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
                interaction.setSenderPhoneNumber(msgSenderFrom);
                interaction.setMissedCall(isMissedCallAssist);
                interaction.setAfterSessionExpired(false);
                interaction.setRead(false);
                interaction.setMenuId(null);
                interaction.setMenuParentId(null);
                interaction.setSentTimestamp(System.currentTimeMillis());

                if (canMessage) {
                    // we possibly have exiting conversation
                    interaction.setText(res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_repeat : R.string.assistant_notification_ignoring_messages_repeat, interaction.getFormattedName(bidiFormatter), res.getString(R.string.conversation_assistant_settings_link)));
                    interaction.setType(CallAssistInteraction.Type.REPEAT_CALL);

                    if (
                        (isContact && Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_CONTACTS)))
                            || (!isContact && Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_NONCONTACTS)))
                    ) {
                        // The current maximum notification id is passed so the push gets an id
                        // that fits with those already stored.
                        final int notifId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        //notification on first interaction for repeat calls:
                        if (!BuglePrefs.getAppPrefs().hasRepeatCallPushViewedOnce()) {
                            final int newNotificationId = MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, msgSenderFrom, res.getString(R.string.assistant_notification_repeat_calls_body), res.getString(R.string.assistant_notification_repeat_calls_title), -1, notifId);
                            interaction.setNotificationId(newNotificationId);

                            // The repeat-call push is shown only once per install. Later repeat
                            // calls still store the interaction but with no notification id.
                            BuglePrefs.getAppPrefs().setRepeatCallPushViewedOnce(true);
                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    }
                } else if (ignoringInteractionBlacklisted) {
                    LogUtil.d("CallAST", "on missed call and not expired -  blacklisted " + msgSenderFrom);
                    // ignore blacklisted user:
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.BLACKLISTED))) {
                        // The user-stopped text is used when the user set the blacklist reason or
                        // stopped the number; any other blacklist hit gets the generic text.
                        interaction.setText(res.getString(ignoringInteractionUserStopped ? R.string.assistant_interaction_ignoring_call_user_stopped : R.string.assistant_interaction_ignoring_call_blacklisted, interaction.getFormattedName(bidiFormatter)));
                        interaction.setType(CallAssistInteraction.Type.BLACKLISTED);
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " isBlackListed2 true -> but interaction filtered for: " + msgSenderFrom);
                    }
                }
            }

            // Every early return still calls the listener, here with null, so callers waiting for
            // a result are always answered.
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }

        //a paused assist is never restarted here
        if (assist != null && assist.isPaused()) {
            //it's paused no further processing
            LogUtil.d("CallAST", "assistant has been paused");
            // A paused assist is never restarted here, not even with ignoreCurrentTime. Only the
            // mass-messaging switch above clears the pause.
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }


        //we may start the welcome or reset the previous conversation on recent time or by user request
        if ((canMessage && helper.isAssistantActive() && helper.isAssistantAppEnabled())
            || ignoreCurrentTime //force restart (either missed call or no missed call)
        ) {
            //prepare messages to send, step:
            List<CallAssistStep> stepList = new ArrayList<>();
            {

                //take first step from new chat:
                final CallAssistStep firstStep = bot.getFirstStepCustomized(commonBot);

                stepList.add(firstStep);
            }
            // ignoreCurrentTime starts a conversation even when canMessage is false or the
            // assistant is off. The restart works from a list holding only the bot's first step,
            // built with the common bot's settings. A null step aborts with a null result.
            final CallAssistStep assistStep = restartConversation(msgSenderFrom, stepList, contactName, helper, bot.isAiMode());
            if (assistStep == null) {
                if (listener != null) listener.onMessageDataReceived(null);
                return;
            }

            // The assist is read again because restartConversation may have replaced the stored
            // state.
            final CallAssist assistNew = helper.getCallAssist(msgSenderFrom);

            //send some welcome menu, get latest the current assist
            LogUtil.d("CallAST", "start new conversation for " + msgSenderFrom + ": on missedCall=" + isMissedCallAssist + ": on new bot=" + newBotOnSender);
            List<String> stringToSends = null;
            MessageAssistantData messageData = MessageAssistantData.createMessageData(assistStep);

            messageData.setType(MessageAssistantData.Type.ASSISTANT);
            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
            // A bot change is reported as a missed call too, so the message data is handled like a
            // fresh welcome.
            messageData.setIsMissedCall(isMissedCallAssist || newBotOnSender);
            messageData.setAfterSessionExpired(conversationAlreadyRunningExpired);

            if (conversationAlreadyRunningExpired) {
                //there is an old conversation - tell when it will expires to show custom help text
                messageData.setExpirationTime((int) (isContact ? assistExpirTimeContacts : assistExpirTime));
            }
            messageData.setSenderIsContact(isContact);
            messageData.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
            if (isMissedCallAssist || newBotOnSender) {
                // missed call or new bot - reset welcome interactions
                resetWelcome(msgSenderFrom, helper);
            }

            final FirebaseAnalytics fb = FirebaseAnalytics.getInstance(context);
            BugleActionBarActivity.updateFirebaseAnalytics(fb);
            if (bot.isAiMode()) {
                final ICallAssistantManager callbackManager = helper;
                //send AI request if it's AI mode:
                processAIMode(null, msgSenderFrom, assistNew, bot, commonBot, contactName, false, true, fb, helper, (didAiWork, messageAssistantData) -> {
                    if (didAiWork) {
                        // The assist is read again inside the callback, and the chat id is stored
                        // only if it is still in AI mode. A change made while the request ran is
                        // then not overwritten with an AI chat id.
                        final CallAssist newAssist = callbackManager.getCallAssist(msgSenderFrom);
                        if (newAssist != null && newAssist.isInAIMode()) {
                            //store the AI chat id on the assist:
                            newAssist.setChatId(messageAssistantData.getChatId());
                            callbackManager.setRecentAssistStateForNumber(msgSenderFrom, newAssist);
                        }
                        messageData.setAIMode(true);
                        messageData.setAiChatData(messageAssistantData);
                        messageData.setMessagesToSend(messageAssistantData.messagesToSend());

                        LogUtil.d("CallAST", "new conversation is prepared with AI string: " + (!TextUtils.isEmpty(messageAssistantData.getResponseMessage())));
                    } else {
                        //failed to get AI string:
                        LogUtil.d("CallAST", "new conversation is failed to get AI string: " + messageAssistantData.getChatId());
                        // A failed AI request yields null. The restart and welcome reset above are
                        // kept.
                        if (listener != null) listener.onMessageDataReceived(null);
                        return;
                    }
                    //all ok send later:
                    if (listener != null) listener.onMessageDataReceived(messageData);
                });
            } else {
                //build the messages from the first step
                stringToSends = getStringBuilderFromStep(assistStep, bot, true, useDoNotDisturb, !commonBot.isAddStopMenuItem(), false, -1, msgSenderFrom, fb, isMissedCallAssist, !isMissedCallAssist, helper);

                messageData.setMessagesToSend(stringToSends);
                LogUtil.d("CallAST", "new conversation is prepared with strings: " + stringToSends.size());
                // Off-hours slot state is reset only after the strings are built, because it takes
                // the list that will be sent.
                resetOffHoursTimeSlot(bot, assistNew, msgSenderFrom, stringToSends, helper);

                //all ok send later:
                if (listener != null) listener.onMessageDataReceived(messageData);
            }
            return;
        }

        //none was set
        LogUtil.d("CallAST", "none was set: " + isContact);

        // This path is reached when the sender may not be answered and no restart was forced. An
        // interaction explains why, but only while the assistant is on.
        if (helper.isAssistantActive() && helper.isAssistantAppEnabled()) {

            //create interaction for an ignored sender
            if (helper.shouldCreateInteractions()) {
                final Resources res = context.getResources();
                final String identifier = CallAssistInteraction.createIdentifier(helper.getAssistantAppType(), msgSenderFrom, true);
                final CallAssistInteraction interaction = new CallAssistInteraction();

                interaction.setIdentifier(identifier);
                interaction.setAppType(helper.getAssistantAppType());
                interaction.setBotType(bot.getType());
                interaction.setSenderIsContact(isContact);
                interaction.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
                interaction.setSenderPhoneNumber(msgSenderFrom);
                interaction.setMissedCall(isMissedCallAssist);
                interaction.setAfterSessionExpired(false);
                interaction.setRead(false);
                interaction.setMenuId(null);
                interaction.setMenuParentId(null);
                interaction.setSentTimestamp(System.currentTimeMillis());

                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                final Map<CallAssistInteractionsFilter.Type, Boolean> interactionsFilter = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();

                //create interaction since international
                if (ignoringInteractionInternational && shouldCreateIgnoreInternationalInteraction(msgSenderFrom, isMissedCallAssist, helper)) {
                    interaction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", res.getString(R.string.assistant_notification_ignoring_call_international), interaction.getFormattedName(bidiFormatter)));
                    interaction.setType(CallAssistInteraction.Type.INTERNATIONAL);
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.INTERNATIONAL))) {
                        final int notifId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();

                        //notification on first interaction for ignored for call international repeated:
                        if ((isMissedCallAssist && !BuglePrefs.getAppPrefs().hasIgnoreIntCallPushViewedOnce())
                            || (!isMissedCallAssist && !BuglePrefs.getAppPrefs().hasIgnoreIntMsgPushViewedOnce())
                        ) {

                            final int newNotificationId = MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, msgSenderFrom, res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_international_body : R.string.assistant_notification_ignoring_message_international_body), res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_international_title : R.string.assistant_notification_ignoring_message_international_title), -1, notifId);
                            interaction.setNotificationId(newNotificationId);
                            if (isMissedCallAssist) {
                                BuglePrefs.getAppPrefs().setIgnoreIntCallPushViewedOnce(true);
                            } else {
                                BuglePrefs.getAppPrefs().setIgnoreIntMsgPushViewedOnce(true);
                            }


                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " international true -> but interaction filtered for: " + msgSenderFrom);
                    }
                } else if (ignoringInteractionBlacklisted) {
                    //create interaction since blacklisted
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.BLACKLISTED))) {
                        interaction.setText(res.getString(ignoringInteractionUserStopped ? R.string.assistant_interaction_ignoring_call_user_stopped : R.string.assistant_interaction_ignoring_call_blacklisted, interaction.getFormattedName(bidiFormatter)));
                        interaction.setType(CallAssistInteraction.Type.BLACKLISTED);
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " isBlackListed true -> but interaction filtered for: " + msgSenderFrom);
                    }
                }
            }
        }


        // Every path that reaches the end gives the listener null, since no message is sent.
        if (listener != null) listener.onMessageDataReceived(null);
    }

}
