/*
 * Wraps a clicked CallAssistMassMessage item and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassMessageClickItemEvent extends SelectEvent<CallAssistMassMessage> {

    public AssistMassMessageClickItemEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }
}
