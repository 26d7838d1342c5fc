/*
 * Wraps a CallAssistMassMessage selected for preview and hands it to the SelectEvent base through
 * the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassMessagePreviewEvent extends SelectEvent<CallAssistMassMessage> {

    public AssistMassMessagePreviewEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }
}
