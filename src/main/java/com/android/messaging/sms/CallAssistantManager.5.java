package com.android.messaging.sms;
import android.app.Activity;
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
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import java.util.Locale;

/**
 * SDK API to access missed call assistant and such.
 */
public class CallAssistantManager implements ICallAssistantManager {

    static void handleAiChatBotMessage(String validatedPhone, final Handler handler, final Object token,
                                       final ICallAssistantManager callAssistantManager, final ISdkProxy.ChatAIBotListener chatAIBotListener,
                                       final boolean suppressReply, final CallAssistBot activeBot, final boolean skipResponse,
                                       final CallAssistBot chatBot, final FirebaseAnalytics firebaseAnalytics, final String contactName,
                                       boolean success, final CallAssistAIChatData chatData) {
        LogUtil.d("CallAST", "onChatAIBotMessageReceived: cancel bg delay msg task for " + validatedPhone);
        // Drops the pending background delayed-message task posted under this token. Without it,
        // that fallback could still fire after this reply has arrived and send a second message.
        handler.removeCallbacksAndMessages(token);
        final CallAssist assist = callAssistantManager.getCallAssist(validatedPhone);
        assist.setAddedToQueueDelayMsg(false);

        // A value of -1 leaves the stored remaining-answers count alone. Any other value,
        // including 0, replaces it.
        if (chatData.getChatAnswersLeft() != -1) {
            assist.setChatAIAnswersLeft(chatData.getChatAnswersLeft());
        }
        callAssistantManager.setRecentAssistStateForNumber(validatedPhone, assist);

        if (null != chatAIBotListener) {
            String payloadResponseId = chatData.getChatId();
            if (success && BuglePrefs.getAppPrefs().shouldAIPrintChatId() && !suppressReply) {
                // An id longer than 17 characters is cut to its first 11 and last 6 characters
                // around "...". For example, a 30-character id prints as 11 + 3 + 6 = 20
                // characters. Ids of 17 characters or fewer print as they are.
                if (payloadResponseId != null && payloadResponseId.length() > 17) {
                    payloadResponseId = payloadResponseId.substring(0, 11) + "..." + payloadResponseId.substring(payloadResponseId.length() - 6);
                }
                // This happens before the prefix and footer are added, so the id ends up inside
                // the bidi-wrapped body, on its own line above the answer.
                chatData.setResponseMessage(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                        "%s\n%s", payloadResponseId, chatData.getResponseMessage()));
            }

            if (success) {
                final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
                BidiFormatter bidiFormatter = BidiFormatter.getInstance(locale);
                Resources resources = Factory.get().getApplicationContext().getResources();
                String pauseStr = "";
                // append pause info to the reply
                if (activeBot.isAiPauseEnabled()) {
                    pauseStr = String.format(locale, "\n\n\n%s", resources.getString(R.string.assistant_ai_pause_reply,
                            resources.getString(R.string.assistant_mass_pause)));
                }
                // The footer with the download link is added only when the app is not DEFAULT, the
                // caller asked to skip the response, and the bot type does not opt out of the
                // footer.
                if (callAssistantManager.getAssistantAppType() != CallAssist.Type.DEFAULT && skipResponse &&
                        !callAssistantManager.skipsPromoteFooter(chatData.getBotType())) {
                    LogUtil.d("CallAST", "aiFooter: not default app: send link in footer ");
                    chatData.setResponseMessage(String.format(locale, "%s %s%s\n\n%s %s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage()),
                            pauseStr,
                            resources.getString(R.string.assistant_ai_footer_link_prefix),
                            "download.example"));
                } else if (!skipResponse && assist.getChatId() != null) {
                    chatData.setResponseMessage(String.format(locale, "%s %s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage())));
                } else {
                    chatData.setResponseMessage(String.format(locale, "%s %s%s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage()),
                            pauseStr));
                }
            }
            //for test purposes
            if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                // These are development-only overrides that turn a success into a simulated
                // failure, checked in priority order. The chat-limit override applies only while
                // some answers are left but fewer than the per-chat maximum, so the first answer
                // of a chat is never cut.
                if (BuglePrefs.getAppPrefs().isAIDebugChatLimitReached()
                        && chatData.getChatAnswersLeft() > 0
                        && chatData.getChatAnswersLeft() < UiUtils.getConfigurationsProxy().getAiBotPerChatMaxAnswersCount()) {
                    chatData.setChatAnswersLeft(0);
                    chatData.setErrorChatLimitReached(true);
                    success = false;
                } else if (BuglePrefs.getAppPrefs().isAIDebugDailyChatLimitReached()) {
                    chatData.setErrorChatDailyLimitReached(true);
                    success = false;
                } else if (BuglePrefs.getAppPrefs().isAIDebugSystemDownOn()) {
                    chatData.setErrorSystemDown(true);
                    success = false;
                }
            }

            if (success) {
                resetOffHoursTimeSlot(chatBot, assist, validatedPhone, chatData.getResponseMessage(), callAssistantManager);
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: setAIHadInteractionOnce for " + validatedPhone);
                // The previous value is read before it is set, so the one-time notification is
                // posted only on the first successful AI interaction ever.
                boolean hadAIHadInteractionOnce = BuglePrefs.getAppPrefs().hasAIHadInteractionOnce();
                BuglePrefs.getAppPrefs().setAIHadInteractionOnce(true);
                if (!hadAIHadInteractionOnce) {
                    // The notification is posted on the main looper with a 300 ms delay rather
                    // than sent inline from this callback.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        UiUtils.getFacade().sendNotification("SdkAIAssistantInteractionsSent");
                    }, 300L);
                }

                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    // Analytics text fields are capped at 50 characters. The question and answer
                    // keep the first 50, the answer suffix keeps the last 50, and a null text is
                    // reported as "<null>".
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    messageForReport = chatData.getResponseMessage() != null ? chatData.getResponseMessage().substring(0, Math.min(50, chatData.getResponseMessage().length())) : "<null>";
                    params.putString("answer_prefix", messageForReport);
                    messageForReport = chatData.getResponseMessage();
                    if (chatData.getResponseMessage() != null && chatData.getResponseMessage().length() > 50) {
                        messageForReport = chatData.getResponseMessage().substring(chatData.getResponseMessage().length() - 50);
                    }
                    params.putString("answer_suffix", messageForReport != null ? messageForReport : "<null>");
                    firebaseAnalytics.logEvent("ai_interaction_success", params);
                }
            }

            // The listener is told the final outcome, including any debug-forced failure, before
            // the failure handling below runs.
            chatAIBotListener.onChatAIBotMessageReceived(success, chatData);

            // nothing else to do shortcut
            if (success) {
                return;
            }

            // The failure kinds are checked in a fixed order: system down, then daily limit, then
            // chat limit, and anything else counts as a timeout. Only the timeout case keeps
            // isToCallTimedOut true.
            String failureMsg = "";
            String notificationTitle = "";
            int notificationId = -1;
            final Resources assistantContext = Factory.get().getApplicationContext().getResources();
            boolean isToCallTimedOut = true;
            if (chatData.isErrorSystemDown()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_system_down_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_system_down_body,
                        assistantContext.getString(R.string.assistant_ai_mode_manual));
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_system_down", params);
                }
            } else if (chatData.isErrorChatDailyLimitReached()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_daily_limit_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_daily_limit_body);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_daily_l_r", params);
                }
            } else if (chatData.isErrorChatLimitReached()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_chat_limit_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_chat_limit_body);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_chat_l_r", params);
                }
            } else {
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_timed_out_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_timed_out_body);
            }
            // This event is logged for every failure kind, in addition to the kind-specific event
            // logged above.
            if (callAssistantManager.shouldReportAnalytics()) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                params.putString("phone", validatedPhone);
                params.putBoolean("system_down", chatData.isErrorSystemDown());
                params.putBoolean("daily_limit", chatData.isErrorChatDailyLimitReached());
                params.putBoolean("chat_limit", chatData.isErrorChatLimitReached());
                params.putBoolean("is_timeout", isToCallTimedOut);
                String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                params.putString("question", messageForReport);
                firebaseAnalytics.logEvent("ai_interaction_failure", params);
            }

            // Preview bots get no notification and no activity entry. The reply SMS below is still
            // sent for them unless the response is skipped.
            if (!callAssistantManager.isForPreviewBot()) {
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: failure -> show notif , add activity for "
                        + validatedPhone);
                // Always send a notification
                notificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, validatedPhone,
                        failureMsg, notificationTitle, -1, notificationId);

                // An activity entry is recorded only for a chat-limit failure or a timeout.
                // System-down and daily-limit failures get a notification only.
                if (chatData.isErrorChatLimitReached() || isToCallTimedOut) {
                    final String assistInteractionId = CallAssistInteraction.createIdentifier(
                            callAssistantManager.getAssistantAppType(), validatedPhone, true);
                    CallAssistInteraction interaction = new CallAssistInteraction();
                    interaction.setIdentifier(assistInteractionId);
                    interaction.setAppType(callAssistantManager.getAssistantAppType());
                    interaction.setBotType(chatData.getBotType());
                    interaction.setSenderIsContact(chatData.isContact());
                    interaction.setSenderNameOrNumber(chatData.isContact() ? chatData.getContactName() : validatedPhone);
                    interaction.setSenderPhoneNumber(validatedPhone);
                    interaction.setMissedCall(false);
                    interaction.setAfterSessionExpired(false);
                    interaction.setRead(false);
                    interaction.setMenuId(null);
                    interaction.setMenuParentId(null);
                    interaction.setSentTimestamp(System.currentTimeMillis());
                    LogUtil.d("CallAST", (chatData.isErrorChatLimitReached() ? "chat limit activity for " : "chat timed out activity for ") + validatedPhone);
                    interaction.setText(assistantContext.getString(
                            chatData.isErrorChatLimitReached() ? R.string.assistant_ai_chat_limit_activity : R.string.assistant_ai_notif_timed_out_body));
                    interaction.setType(chatData.isErrorChatLimitReached() ?
                            CallAssistInteraction.Type.AI_CHAT_LIMIT_REACHED : CallAssistInteraction.Type.AI_CHAT_TIMED_OUT);
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);

                    // update activity list
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                    }, 300L);
                }
            }

            // When the response is skipped, no failure SMS is sent back to the sender.
            if (skipResponse) {
                return;
            }
            final CallAssist currentAssist = callAssistantManager.getCallAssist(validatedPhone);
            // A limit message goes out at most once per number. The flag is set only after a
            // successful send, below. Timeout messages are not limited this way.
            if (!isToCallTimedOut && currentAssist.isHasSentLimitMsgOnce()) {
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: has sent once msg failure for " + validatedPhone);
                return;
            }
            LogUtil.d("CallAST", "onChatAIBotMessageReceived: send failure msg back with " + !isToCallTimedOut + " for " + validatedPhone);
            String msg = assistantContext.getString(isToCallTimedOut ? R.string.assistant_ai_failure_msg : R.string.assistant_ai_chat_limit_msg);
            final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
            BidiFormatter bidiFormatter = BidiFormatter.getInstance(locale);
            msg = String.format(locale, "%s %s",
                    assistantContext.getString(R.string.assistant_ai_prefix),
                    bidiFormatter.unicodeWrap(msg));
            // The sending time is recorded before the send, tagged as "failed msg".
            presaveNewMessageSendingTime(validatedPhone, msg, "failed msg", callAssistantManager);
            boolean isContact = !TextUtils.isEmpty(contactName);
            final boolean hasHitLimit = !isToCallTimedOut;
            // These copies are effectively final so the send callback lambda can capture them.
            final String finalValidatedPhone = validatedPhone;
            final String successFallback = msg;
            MessageAssistantData payloadFailedReplyData = MessageAssistantData.createMessageData(null);
            payloadFailedReplyData.setType(MessageAssistantData.Type.ASSISTANT);
            payloadFailedReplyData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
            payloadFailedReplyData.setSenderIsContact(isContact);
            payloadFailedReplyData.setIsMissedCall(false);
            payloadFailedReplyData.setAIMode(true);
            payloadFailedReplyData.setCustomMenuId(currentAssist.getBotType(), currentAssist.getBotId());
            payloadFailedReplyData.setSenderNameOrNumber(isContact ? contactName : validatedPhone);
            // The message goes out on the SIM subscription registered for the assistant.
            callAssistantManager.sendSmsMessage(validatedPhone, msg,
                    BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(),
                    payloadFailedReplyData,
                    (result, inputAddress, imContentUri) -> {
                        if (!callAssistantManager.isForPreviewBot()) {
                            LogUtil.d("CallAST", "sendSMS: send failed msg result=" + result
                                    + " with errorCode=" + inputAddress + " to " + finalValidatedPhone);
                        }
                        // The assist state is refreshed only after an OK result and only for
                        // non-preview bots. A failed send leaves HasSentLimitMsgOnce false, so the
                        // limit message can be tried again next time.
                        if (result == Activity.RESULT_OK && finalValidatedPhone != null
                                && !callAssistantManager.isForPreviewBot()) {
                            CallAssist currentCall = callAssistantManager.getCallAssist(finalValidatedPhone);
                            if (currentCall != null) {
                                currentCall.setLastMessageSentTime(System.currentTimeMillis());
                                currentCall.setLastSpecialMessage(successFallback);
                                if (hasHitLimit) {
                                    currentCall.setHasSentLimitMsgOnce(true);
                                }
                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + currentCall.getLastMessageSentTime()
                                        + " setLastSpecialMessage failed msg: " + successFallback.substring(0, Math.min(10, successFallback.length())));
                                callAssistantManager.setRecentAssistStateForNumber(finalValidatedPhone, currentCall);
                            }
                        }
                    });
        }
    }

    /**
     * Returns null when no menu override type is set. With a root override, the returned bot
     * combines the root bot with the first step of the menu bot, converted to the root's type and
     * identifier. Without a root override, the menu bot is returned as it is.
     */
    private static CallAssistBot getBotOverride(final ICallAssistantManager callAssistantManager) {
        if (callAssistantManager.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED) {
            return null;
        }
        String menuOverrideId = callAssistantManager.getBotMenuOverrideId();
        CallAssistBot.Type menuOverrideType = callAssistantManager.getBotMenuOverrideType();
        CallAssistBot botRootForMenu = UiUtils.getDatabaseProxy().assistantSyncBot(menuOverrideId, menuOverrideType);
        CallAssistBot botRoot = null;
        if (callAssistantManager.getBotRootOverrideType() != CallAssistBot.Type.NOT_DEFINED) {
            String rootOverrideId = callAssistantManager.getBotRootOverrideId();
            CallAssistBot.Type rootOverrideType = callAssistantManager.getBotRootOverrideType();
            botRoot = UiUtils.getDatabaseProxy().assistantSyncBot(rootOverrideId, rootOverrideType);
        }
        // The AI-mode override is applied only when a root override bot was found.
        if (botRoot != null && callAssistantManager.getBotAIModeEnabledOverride() != null) {
            botRoot.setAiMode(callAssistantManager.getBotAIModeEnabledOverride());
        }
        return botRoot != null
                ? new CallAssistBot(botRoot, CallAssistStep.convertStep(botRootForMenu.getFirstStep(), botRoot.getType(), botRoot.getIdentifier()))
                : botRootForMenu;
    }

    /**
     * Picks the bot that should answer. An enabled vacation bot always wins. Next comes an enabled
     * off-hours bot whose schedule is active right now. After that comes the bot chosen for the
     * event type. If nothing is chosen for a received message, the conversation's current bot is
     * kept, even when it is disabled.
     */
    private static CallAssistBot nextBotForAssist(final CallAssist assistantState,
                                                  final boolean isMissedCall, final boolean currentSimIsRegistered) {
        CallAssistBot curBot = null;
        if (assistantState != null) {
            curBot = UiUtils.getDatabaseProxy().assistantSyncBot(assistantState.getBotId(), assistantState.getBotType());
        }
        CallAssistBot newBot = curBot;
        // A disabled current bot, or an off-hours bot outside its hours, is not reused as the
        // default choice.
        if (curBot != null &&
                (!curBot.isEnabled() ||
                        (curBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && curBot.getOffHoursTimeForNow() == null))
        ) {
            newBot = null;
        }
        CallAssistBot smsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        CallAssistBot smsNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
        CallAssistBot smsIncomingBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING);
        CallAssistBot smsIncomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
        if (isMissedCall) {
            if (smsBot != null && smsBot.isEnabled()) {
                // On a missed call the SMS bot replaces any current bot. The non-contacts variant
                // is used only when the current SIM is not registered and that variant is enabled.
                newBot = (currentSimIsRegistered || smsNonContactsBot == null || !smsNonContactsBot.isEnabled()) ? smsBot : smsNonContactsBot;
            }
        } else if (newBot == null
                && smsIncomingBot != null && smsIncomingBot.isEnabled()
        ) {
            newBot = (currentSimIsRegistered || smsIncomingNonContactsBot == null || !smsIncomingNonContactsBot.isEnabled()) ? smsIncomingBot : smsIncomingNonContactsBot;
        }

        // incoming-message bots do not reply on a missed call unless the matching missed call bot is enabled
        if (isMissedCall && newBot != null) {
            // `&&` binds tighter than `||`, so each bot type is paired with its own missed-call
            // bot check.
            if (newBot.getType() == CallAssistBot.Type.SMS_INCOMING
                    && (smsBot == null || !smsBot.isEnabled())
                    || newBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS
                    && (smsNonContactsBot == null || !smsNonContactsBot.isEnabled())) {
                LogUtil.d("CallAST", "dont reply on missed call when current bot is " + newBot.getType());
                newBot = null;
            }
        }

        CallAssistBot twoWaySmsBotVacation = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_VACATION);
        if (twoWaySmsBotVacation != null && twoWaySmsBotVacation.isEnabled()) {
            return twoWaySmsBotVacation;
        }
        CallAssistBot twoWaySmsBotOffHours = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
        if (twoWaySmsBotOffHours != null && twoWaySmsBotOffHours.isEnabled()
                // an empty schedule means off hours are not in use
                && twoWaySmsBotOffHours.getSchedule() != null
                && !twoWaySmsBotOffHours.getSchedule().getWeekdays().isEmpty()
                && !twoWaySmsBotOffHours.getSchedule().getTimes().isEmpty()
                && twoWaySmsBotOffHours.getOffHoursTimeForNow() != null) {
            return twoWaySmsBotOffHours;
        } else if (newBot == null) {
            // on a received message keep the bot that made the conversation
            if (!isMissedCall) {
                LogUtil.d("CallAST", "on receiving message keep old bot with type " + (curBot != null ? curBot.getType() : null));
                return curBot;
            } else {
                LogUtil.d("CallAST", "no bot to work with on missed call ");
            }
        }
        return newBot;
    }

    /**
     * This overload joins the message list through combineMessages and delegates to the String
     * overload.
     */
    private static void resetOffHoursTimeSlot(final CallAssistBot prevBot,
                                              final CallAssist callAssist, final String finalValidatedPhone, List<String> finalMessage,
                                              final ICallAssistantManager callAssistantManager) {
        resetOffHoursTimeSlot(prevBot, callAssist, finalValidatedPhone, combineMessages(finalMessage), callAssistantManager);
    }
}
