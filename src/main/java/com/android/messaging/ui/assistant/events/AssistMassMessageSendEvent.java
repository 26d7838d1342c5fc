/*
 * Wraps a CallAssistMassMessage selected for sending and hands it to the SelectEvent base through
 * the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassMessageSendEvent extends SelectEvent<CallAssistMassMessage> {

    public AssistMassMessageSendEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }
}
