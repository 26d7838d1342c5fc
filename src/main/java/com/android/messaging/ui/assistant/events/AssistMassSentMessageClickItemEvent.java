/*
 * Wraps a clicked, already sent CallAssistMassMessage and hands it to the SelectEvent base through
 * the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassSentMessageClickItemEvent extends SelectEvent<CallAssistMassMessage> {

    public AssistMassSentMessageClickItemEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }
}
