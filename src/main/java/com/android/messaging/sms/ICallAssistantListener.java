/*
 * Callbacks a call-assistant manager uses to hand over text before it is sent, to pass the built
 * conversation message after sending, and to report messages that could not be created.
 */
package com.android.messaging.sms;

import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;

public interface ICallAssistantListener {
    public abstract void onReadyToSentSmsText(String number, String message, MessageAssistantData _optionalMessageAssistantData);

    public abstract void onSentSmsMessage(ConversationMessageData _conversationMessage, MessageAssistantData _messageAssistantData);

    public abstract void onFailedToCreateSmsMessage(String number, String message);
}
