/*
 * Handles the call assistant when it runs alongside an external app, choosing where assist state
 * lives from the inherited assistanceType. The DEFAULT type uses the base manager's storage. The
 * WhatsApp Business type uses the "last_assist_calls_w4b" preferences key, and every other type
 * uses "last_assist_calls_wa", both for SMS bots. Incoming SMS is dropped unless a user exists.
 * Outgoing text goes to a strongly held listener, and afterwards either the result listener is
 * told or the number's AI-mode state is updated.
 */
package com.android.messaging.sms;

import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.internal.SdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallAssistantExternalAppManager extends CallAssistantManager {

    /**
     * Held strongly, unlike the preview manager, so it stays until it is replaced.
     */
    private ICallAssistantListener listener;
    public CallAssistantExternalAppManager()
    {
        // Sets an inherited flag that makes the default-SMS check apply to this manager.
        checkForIsDefaultSMS = true;
    }

    @Override
    public void setCallAssistantListener(ICallAssistantListener listener) {
        this.listener = listener;
    }

    @Override
    public Map<String, CallAssist> getCallAssists() {
        if(assistanceType == CallAssist.Type.DEFAULT)return super.getCallAssists();
        // The getter and setter must pick the same key, or stored state would not be read back.
        // For example, WHATSAPP_BUSINESS reads and writes "last_assist_calls_w4b".
        return BuglePrefs.getAppPrefs().getRecentAssistStates(assistanceType == CallAssist.Type.WHATSAPP_BUSINESS ? "last_assist_calls_w4b" : "last_assist_calls_wa",
                CallAssistBot.Type.SMS);
    }

    @Override
    public void setRecentAssistStateForNumber(String _number, CallAssist assist) {
        if(assistanceType == CallAssist.Type.DEFAULT){
            super.setRecentAssistStateForNumber(_number, assist);
            return;
        }

        BuglePrefs.getAppPrefs().setRecentAssistStatesForNumber(_number, assist,
                assistanceType == CallAssist.Type.WHATSAPP_BUSINESS ? "last_assist_calls_w4b" : "last_assist_calls_wa",
                CallAssistBot.Type.SMS);
    }

    @Override
    public void onReceiveSmsMessage(int subId, Integer simSlot, String number, String text) {
        // Without a user the message is only logged and never reaches the base manager.
        if(!UiUtils.isUserExists()){
            LogUtil.d("CallAST", "no user or guest on sms from " + number);
            return;
        }
        LogUtil.d("CallAST", "onReceiveSmsMessage " + number);
        super.onReceiveSmsMessage(subId, simSlot, number, text);
    }


    @Override
    public void sendSmsMessage(String number, String message, int phoneId, MessageAssistantData messageAssistantData, SmsSender.PendingMessageResultListener resultListenerRecv) {
        LogUtil.d("CallAST", "sendSmsMessage with listener: " + listener);
        // With no listener nothing is sent, and resultListenerRecv is not called.
        if(listener != null){
            listener.onReadyToSentSmsText(number, message, messageAssistantData);

            User user = UiUtils.getSdkProxy().loggedInUser();
            String messageId = SdkUtils.generateUUIDWithDefaultFormat();
            List<MessagePartData> parts = new ArrayList<>();
            parts.add(MessagePartData.createTextMessagePart(message));
            long timestamp = System.currentTimeMillis();
            long received = System.currentTimeMillis();
            String senderName = user.getDisplayName();
            String senderFirstName = user.getFirstName();
            // Unlike the preview manager, the raw number is used as the displayed destination.
            ConversationMessageData conversationMessageData = new ConversationMessageData(messageId, 1, parts, timestamp, received, true, true, 100, senderName, senderFirstName, number, number);
            listener.onSentSmsMessage(conversationMessageData, messageAssistantData);
            if(resultListenerRecv !=null){
                // -1 equals Activity.RESULT_OK, so a caller that checks for RESULT_OK goes on. The
                // last argument reports false here.
                resultListenerRecv.onPendingMessageReceivedResult(-1,-1,false);
            }else if(number!=null && !isForPreviewBot()) {
                CallAssist assist = getCallAssist(number);
                if (assist != null && assist.isInAIMode()) {
                    assist.setLastMessageSentTime(System.currentTimeMillis());
                    assist.setLastSpecialMessage(message);
                    assist.setLastSendingMessage(message);
                    // Math.min keeps substring in range for short messages; for example, "Hi" logs
                    // as "Hi".
                    LogUtil.d("CallAST", "sendSmsMessage: external: sent notif reply setLastMessageSentTime: " + assist.getLastMessageSentTime() + " setLastSpecialMessage " + message.substring(0,Math.min(10, message.length())));
                    setRecentAssistStateForNumber(number, assist);
                }
            }
        }
    }

    @Override
    public void failedToCreateSmsMessage(String number, String message) {
        if(listener != null){
            listener.onFailedToCreateSmsMessage(number, message);
        }
    }

    @Override
    public boolean isAssistantAppEnabled() {
        // Reported as enabled whatever the assistance type is.
        return true;
    }
}
