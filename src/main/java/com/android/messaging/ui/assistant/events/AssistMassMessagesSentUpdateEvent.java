/*
 * Wraps a CallAssistMassMessage whose sent state was updated and hands it to the DataEvent base
 * through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassMessagesSentUpdateEvent extends DataEvent<CallAssistMassMessage> {

    public AssistMassMessagesSentUpdateEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }
}
