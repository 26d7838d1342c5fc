package com.android.messaging.sms;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Locale;

public class CallAssistantManager implements ICallAssistantManager
{
    private static void processAIMode(final String lastMessage, final String phoneNumber, final CallAssist assist, final CallAssistBot assistantBot, final CallAssistBot commonAiBot,
            final String senderContactName, final boolean isFirstMessageConversation, boolean isContextSwitchEvent, 
            FirebaseAnalytics fanalytics, final ICallAssistantManager callAssistantManager, final ISdkProxy.ChatAIBotListener aiBotListener) {
        // An empty or null lastMessage is treated as a missed call. That flow replies with the
        // bot's welcome message instead of asking the chat bot, and it never sends a chat id, so
        // the server starts a new chat.
        final boolean isMissedCall = TextUtils.isEmpty(lastMessage);
        final CallAssistAIChatData chatData = new CallAssistAIChatData();
        // Only an ongoing text conversation reuses the existing chat id. When assist is null the
        // id stays null.
        chatData.setChatId(!isMissedCall && assist != null ? assist.getChatId() : null);
        chatData.setUserPhone(phoneNumber);
        chatData.setBotType(assistantBot.getType());
        chatData.setUserMessage(lastMessage);
        chatData.setContact(TextUtils.isEmpty(senderContactName) ? false : true);
        chatData.setContactName(senderContactName);
        // The analytics instance is created lazily and shared back to the activity, so later calls
        // can receive it already set.
        if (fanalytics == null) {
            fanalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
            FirebaseAnalytics finalAnalytics = fanalytics;
            BugleActionBarActivity.updateFirebaseAnalytics(finalAnalytics);
        }
        final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
        final BidiFormatter formatter = BidiFormatter.getInstance(locale);

        if (isMissedCall) {
            LogUtil.d("CallAST", "processAIMode: missedCall for " + phoneNumber);
            // Missed call - AI auto reply with extra welcome message
            if (callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT) {
                // Any pending footer work for this number is cancelled only when the assistant app
                // type is DEFAULT. This happens on both the missed-call and the new-message paths.
                CallAssistantFooterWorker.cancelFooterWork(Factory.get().getApplicationContext(), phoneNumber);
            }
            final IConfigurationsProxy configProxy = UiUtils.getConfigurationsProxy();
            // An answers-left count of exactly 0 means blocked. Any other value, including
            // negative ones, lets the reply proceed.
            boolean isDailyLimitReached = configProxy.getAiBotDailyChatAnswersLeft() == 0;
            final boolean isSystemDownFailure = configProxy.isAiBotSystemDown();
            if (isDailyLimitReached || isSystemDownFailure) {
                LogUtil.d("CallAST", "processAIMode: failure state daily=" + isDailyLimitReached + " systemDown=" + isSystemDownFailure + " for " + phoneNumber);
                // Callback to Activity with approprivate failure message
                chatData.setErrorChatDailyLimitReached(isDailyLimitReached);
                chatData.setErrorSystemDown(isSystemDownFailure);

                final ISdkProxy sdkProxy = UiUtils.getSdkProxy();
                final FirebaseAnalytics finalAnalytics1 = fanalytics;
                // This refreshes the limits from the server, then repeats the same check. If the
                // limits are still blocking, the listener gets a failure. Otherwise processAIMode
                // runs again from the top with the same arguments, now on the success path.
                // Nothing is sent when aiBotListener is null.
                sdkProxy.getAndUpdateAssistantAIChatLimits(new ISdkProxy.onCompletedListener() {
                    @Override
                    public void onCompletedListener(boolean hasError) {
                        // request limits from server
                        if (aiBotListener != null) {
                            // repeat the same logic, but after updating from server
                            IConfigurationsProxy configProxy = UiUtils.getConfigurationsProxy();
                            boolean isDailyLimitReached = configProxy.getAiBotDailyChatAnswersLeft() == 0;
                            boolean isSystemDownFailure = configProxy.isAiBotSystemDown();
                            if (isDailyLimitReached || isSystemDownFailure) {
                                aiBotListener.onChatAIBotMessageReceived(false, chatData);
                            } else {
                                // do the rest again
                                processAIMode(lastMessage, phoneNumber, assist, assistantBot, commonAiBot, senderContactName, isFirstMessageConversation,
                                        isContextSwitchEvent, finalAnalytics1, callAssistantManager, aiBotListener);
                            }
                        }
                    }
                });
            } else {
                // reset daily limit to determine on each new chat
                if (assist.getChatAIAnswersLeft() == 0) {
                    // A stored 0 is turned into -1 so the new chat is not treated as already
                    // exhausted. The updated state is saved right away.
                    assist.setChatAIAnswersLeft(-1);
                    callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assist);
                }
                // Actual sending flow with welcome message as source
                chatData.setResponseMessage(assistantBot.getAiWelcomeMessage());
                // Optional Extra messages (intro only) to show in callback
                if (assistantBot.isAiIntroEnabled() && (!callAssistantManager.isForPreviewBot()
                        || !(assistantBot.getType() == CallAssistBot.Type.SMS_INCOMING || assistantBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))) {
                    chatData.setExtraWelcomeMessage(commonAiBot.getAiIntroMessage());
                }
                
                // Callback to activity to send
                if (aiBotListener != null) {
                    // Off-hours state is reset before the listener is notified, so the listener
                    // sees the updated state.
                    resetOffHoursTimeSlot(assistantBot, assist, phoneNumber, chatData.getResponseMessage(), callAssistantManager);

                    aiBotListener.onChatAIBotMessageReceived(true, chatData);
                    if (callAssistantManager.shouldReportAnalytics()) {
                        // Send firebase analytics for Type of Bot, a_channel,
                        //  missedCall (NO/YES), reply (first 50 letters of the reply)
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                        params.putString("missed_call", "YES");
                        params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                        params.putString("reply", chatData.getResponseMessage() != null ?
                                chatData.getResponseMessage().substring(0, Math.min(50, chatData.getResponseMessage().length())) : "<null>");
                        fanalytics.logEvent("ai_autoreply_sent", params);
                    }

                    // Start sending any extra welcome message, if any
                    final String extraWelcomeMessage = chatData.getExtraWelcomeMessage();
                    if (!TextUtils.isEmpty(extraWelcomeMessage)) {
                        Resources resources = Factory.get().getApplicationContext().getResources();
                        String composedExtraMessage;
                        // Add extra footer
                        if (callAssistantManager.getAssistantAppType() != CallAssist.Type.DEFAULT && !callAssistantManager.skipsPromoteFooter(assist.getBotType())) {
                            assist.setHasSentAIFooterOnce(true);
                            LogUtil.d("CallAST", "aiFooter: not default app: send link in footer ");
                            final String smartersmsDomain = "get.smartersms.com";
                            // This produces "<prefix> <intro>\n\n<link prefix> <domain>".
                            // unicodeWrap keeps right-to-left intro text from reordering the
                            // surrounding prefix.
                            final String footer = String.format(locale, "%s %s\n\n%s %s",
                                    resources.getString(R.string.assistant_ai_prefix),
                                    formatter.unicodeWrap(extraWelcomeMessage),
                                    resources.getString(R.string.assistant_ai_footer_link_prefix),
                                    smartersmsDomain);
                            composedExtraMessage = footer;
                        } else {
                            // Add AI prefix only
                            final String footer = String.format(locale, "%s %s",
                                    resources.getString(R.string.assistant_ai_prefix),
                                    formatter.unicodeWrap(extraWelcomeMessage));
                            composedExtraMessage = footer;
                        }

                        // write to provider in local same thread, but send later in main thread
                        String writeExtraMessage = composedExtraMessage;
                        // The message is written to the provider on the calling thread before the
                        // delayed send, so its sending time is recorded first.
                        presaveNewMessageSendingTime(phoneNumber, writeExtraMessage, "intro", callAssistantManager);
                        boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                        MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                        assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                        assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_INTRO_MSG);
                        assistantData.setSenderIsContact(isContactSender);
                        assistantData.setIsMissedCall(false);
                        assistantData.setAIMode(true);
                        assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                        final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                        assistantData.setSenderNameOrNumber(senderNameOrNumber);

                        // send later on the main thread
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        final String sentIntroMessage = writeExtraMessage;
                        // The intro is sent 300 ms later on the main thread, after the welcome
                        // reply the listener has just been given.
                        mainHandler.postDelayed(() -> {
                            //send the actual intro message
                            callAssistantManager.sendSmsMessage(phoneNumber, sentIntroMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                                    (resultCode, errorCode, resultFlag) -> {
                                        if (!callAssistantManager.isForPreviewBot()) {
                                            LogUtil.d("CallAST", "sendSMS: send intro result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                        }
                                        // if OK (send result == -1)
                                        if (resultCode == -1 && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                            // get assist again, as time has passed and conditions might have changed
                                            CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                            if (assistState != null) {
                                                assistState.setLastMessageSentTime(System.currentTimeMillis());
                                                assistState.setLastSpecialMessage(sentIntroMessage);
                                                // Only the first 10 characters of the message are
                                                // logged. Math.min keeps substring in range for
                                                // shorter text.
                                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage intro: " + sentIntroMessage.substring(0, Math.min(10, sentIntroMessage.length())));
                                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                            }
                                        }
                                    }
                            );
                        }, 300);
                    }
                }
            }
            // The missed-call path ends here, and the chat bot is never queried for it.
            return;
        }
        LogUtil.d("CallAST", "processAIMode: new msg from " + phoneNumber);
        if (callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT) {
            CallAssistantFooterWorker.cancelFooterWork(Factory.get().getApplicationContext(), phoneNumber);
        }

        // Each call gets a fresh token, so one conversation's reply cannot cancel the delay
        // message queued by another call.
        final String awaitingCallbackToken = SdkUtils.generateUUIDWithDefaultFormat();
        // new msg - send processing delay on time if callback for chatBot took too long
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnableDelayMsg = () -> {
            LogUtil.d("CallAST", "processAIMode: started bg delay msg task for " + phoneNumber);
            final Locale locale1 = BuglePrefs.getAppPrefs().getCurrentLocale();
            final BidiFormatter formatter1 = BidiFormatter.getInstance(locale1);
            Resources resources = Factory.get().getApplicationContext().getResources();
            final String motd = resources.getString(R.string.assistant_ai_waiting_for_response);
            final boolean isForPreviewBot1 = callAssistantManager.isForPreviewBot();
            // The state is read at run time, not captured from the caller, because up to 5 s may
            // have passed. When it is null, the menu id is left unset.
            final CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);

            final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
            assistantData.setType(MessageAssistantData.Type.ASSISTANT);
            assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_PROCESSING_MSG);
            assistantData.setAIMode(true);
            if (assistState != null) {
                assistantData.setCustomMenuId(assistState.getBotType(), assistState.getBotId());
            }
            String formattedMessage = String.format(locale1, "%s %s",
                    resources.getString(R.string.assistant_ai_prefix),
                    formatter1.unicodeWrap(motd));
            // write to provider before sending
            String writeMessage = formattedMessage;
            presaveNewMessageSendingTime(phoneNumber, writeMessage, "delay msg", callAssistantManager);

            callAssistantManager.sendSmsMessage(phoneNumber, writeMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                    (resultCode, errorCode, resultFlag) -> {
                        if (!callAssistantManager.isForPreviewBot()) {
                            LogUtil.d("CallAST", "sendSMS: send delay msg result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                        }
                        // Unlike the welcome and intro callbacks, this one also runs for preview
                        // bots and for failed sends, because the queued flag must always be
                        // released.
                        if (phoneNumber != null) {
                            // get assist again, as time has passed and conditions might have changed
                            CallAssist assistState1 = callAssistantManager.getCallAssist(phoneNumber);
                            LogUtil.d("CallAST", "processAIMode: updated sent state for delay msg task for " + phoneNumber);
                            if (assistState1 != null) {
                                if (resultCode == -1) {
                                    LogUtil.d("CallAST", "processAIMode: success sent delay msg for " + phoneNumber);
                                    // If success then simply update to new Sent time in assist state
                                    assistState1.setLastMessageSentTime(System.currentTimeMillis());
                                    assistState1.setLastSpecialMessage(writeMessage);
                                    LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState1.getLastMessageSentTime() + " setLastSpecialMessage delay msg: " + writeMessage.substring(0, Math.min(10, writeMessage.length())));
                                    assistState1.setHasSentDelayMsgOnce(true);
                                } else if (assistState1.getAddedToQueueDelayMsg()) {
                                    LogUtil.d("CallAST", "processAIMode: failed to send delay msg for " + phoneNumber);
                                    assistState1.setHasSentDelayMsgOnce(false);
                                }
                                // The queued flag is always cleared once a send result arrives,
                                // success or not, and the state is then persisted.
                                assistState1.setAddedToQueueDelayMsg(false);
                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState1);
                            }
                        }
                    }
            );
        };

        // On each message of the user
        LogUtil.d("CallAST", "processAIMode: isBotContextSwitch = " + isContextSwitchEvent);
        // check if conversation started with new bot, then send welcome message
        boolean skipDelayMessage = isFirstMessageConversation;
        // A bot switch is detected when the assist is in AI mode, has no chat id yet, and the
        // caller reports a context switch. The new bot's welcome is then sent ahead of the answer.
        if (assist != null && assist.isInAIMode() && assist.getChatId() == null && isContextSwitchEvent) {
            LogUtil.d("CallAST", "processAIMode: detected chat bot switch on msg - send welcome to " + phoneNumber);
            final Handler mainHandler2 = new Handler(Looper.getMainLooper());
            String welcomeMsg = assistantBot.getAiWelcomeMessage();
            if (!TextUtils.isEmpty(welcomeMsg)) {
                if (callAssistantManager.shouldReportAnalytics()) {
                    // Send firebase analytics for Type of Bot, a_channel,
                    //  missedCall (NO/YES), reply (first 50 letters of the reply)
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                    params.putString("missed_call", "NO");
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    params.putString("reply", welcomeMsg.substring(0, Math.min(50, welcomeMsg.length())));
                    fanalytics.logEvent("ai_autoreply_sent", params);
                }

                // write to provider in local same thread, but send later in main thread
                presaveNewMessageSendingTime(phoneNumber, welcomeMsg, "sms welcome", callAssistantManager);
                boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                assistantData.setSenderIsContact(isContactSender);
                assistantData.setIsMissedCall(false);
                assistantData.setAIMode(true);
                assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                assistantData.setSenderNameOrNumber(senderNameOrNumber);

                LogUtil.d("CallAST", "processAIMode: welcome not empty (actual send) " + phoneNumber);
                mainHandler2.postDelayed(() -> {
                    //send the actual welcome message
                    callAssistantManager.sendSmsMessage(phoneNumber, welcomeMsg, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                            (resultCode, errorCode, resultFlag) -> {
                                if (!callAssistantManager.isForPreviewBot()) {
                                    LogUtil.d("CallAST", "sendSMS: send sms welcome result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                }
                                // if OK (send result == -1)
                                if (resultCode == -1 && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                    // get assist again, as time has passed and conditions might have changed
                                    CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                    if (assistState != null) {
                                        assistState.setLastMessageSentTime(System.currentTimeMillis());
                                        assistState.setLastSpecialMessage(welcomeMsg);
                                        LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage sms welcome: " + welcomeMsg.substring(0, Math.min(10, welcomeMsg.length())));
                                        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                    }
                                }
                            }
                    );
                }, 300);
                // Once a welcome has been sent, both the waiting message and the extra intro are
                // suppressed for this message, so the user does not get three automatic texts at
                // once.
                skipDelayMessage = true;
            }
        }

        // Send to ChatBot for processing
        final boolean skipDelayMessage1 = skipDelayMessage;
        final FirebaseAnalytics finalAnalytics2 = fanalytics;
        // The listener wraps the caller's aiBotListener. It cancels the pending delay message
        // first, then forwards the result, then reports analytics. The reply text itself is sent
        // by the outer listener.
        final ISdkProxy.ChatAIBotListener chatListener = new ISdkProxy.ChatAIBotListener() {
            @Override
            public void onChatAIBotMessageReceived(boolean hasResponse, CallAssistAIChatData aiChatData) {
                // the answer arrived, so the queued delay message is no longer needed
                mainHandler.removeCallbacksAndMessages(awaitingCallbackToken);
                if (aiBotListener != null) {
                    aiBotListener.onChatAIBotMessageReceived(hasResponse, aiChatData);
                }
                if (callAssistantManager.shouldReportAnalytics()) {
                    // Send firebase analytics for Type of Bot, a_channel,
                    //  missedCall (NO/YES), reply (first 50 letters of the reply)
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                    params.putString("missed_call", "NO");
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    params.putString("reply", aiChatData.getResponseMessage() != null ?
                            aiChatData.getResponseMessage().substring(0, Math.min(50, aiChatData.getResponseMessage().length())) : "<null>");
                    finalAnalytics2.logEvent("ai_autoreply_sent", params);
                }

                // Start sending any extra welcome message, if any
                if (!skipDelayMessage1) {
                    final String extraWelcomeMessage = aiChatData.getExtraWelcomeMessage();
                    if (!TextUtils.isEmpty(extraWelcomeMessage)) {
                        final Locale locale1 = BuglePrefs.getAppPrefs().getCurrentLocale();
                        final BidiFormatter formatter1 = BidiFormatter.getInstance(locale1);
                        Resources resources = Factory.get().getApplicationContext().getResources();
                        // Add AI prefix
                        String formattedMessage = String.format(locale1, "%s %s",
                                resources.getString(R.string.assistant_ai_prefix),
                                formatter1.unicodeWrap(extraWelcomeMessage));

                        // write to provider in local same thread, but send later in main thread
                        String writeMessage = formattedMessage;
                        presaveNewMessageSendingTime(phoneNumber, writeMessage, "intro", callAssistantManager);
                        boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                        final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                        assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                        assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_INTRO_MSG);
                        assistantData.setSenderIsContact(isContactSender);
                        assistantData.setIsMissedCall(false);
                        assistantData.setAIMode(true);
                        assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                        final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                        assistantData.setSenderNameOrNumber(senderNameOrNumber);

                        // send later on the main thread
                        final Handler mainHandler1 = new Handler(Looper.getMainLooper());
                        mainHandler1.postDelayed(() -> {
                            //send the actual intro message
                            callAssistantManager.sendSmsMessage(phoneNumber, writeMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                                    (resultCode, errorCode, resultFlag) -> {
                                        if (!callAssistantManager.isForPreviewBot()) {
                                            LogUtil.d("CallAST", "sendSMS: send intro result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                        }
                                        // if OK (send result == -1)
                                        if (resultCode == -1 && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                            // get assist again, as time has passed and conditions might have changed
                                            CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                            if (assistState != null) {
                                                assistState.setLastMessageSentTime(System.currentTimeMillis());
                                                assistState.setLastSpecialMessage(writeMessage);
                                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage intro: " + writeMessage.substring(0, Math.min(10, writeMessage.length())));
                                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                            }
                                        }
                                    }
                            );
                        }, 300);
                    }
                }
            }
        }; //end define listener

        // On response send in according flow
        UiUtils.getSdkProxy().chatAIBot(chatData, chatListener);

        // add delayed runnable to wait for chat (if it takes too long)
        if (assist != null && assist.isInAIMode() && !skipDelayMessage) {
            // check if delay msg already sent or added
            final boolean addedToQueueDelayMsg = assist.getAddedToQueueDelayMsg();
            final boolean hasSentDelayMsgOnce = assist.isHasSentDelayMsgOnce();
            // At most one waiting message is allowed per assist state: either one is already
            // queued or one was already delivered. The send callback clears the queued flag
            // whether the send succeeded or failed.
            boolean delayMsgAlreadyHandled = addedToQueueDelayMsg || hasSentDelayMsgOnce;
            LogUtil.d("CallAST", "processAIMode: before check to queue delay msg task for " + phoneNumber);

            if (!delayMsgAlreadyHandled) {
                // This is set before posting so a second incoming message arriving before the
                // runnable fires sees the flag and does not queue another waiting message.
                assist.setAddedToQueueDelayMsg(true);
                LogUtil.d("CallAST", "processAIMode: queue delay msg task for " + phoneNumber);
                // Send to main thread for async wait
                mainHandler.postAtTime(runnableDelayMsg, awaitingCallbackToken, SystemClock.uptimeMillis() + 5000);
            }
        }
    } // end processAIMode
}
