/*
 * Wraps an updated CallAssistRecipientsGroup and hands it to the DataEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

public class AssistRecipientGroupUpdateEvent extends DataEvent<CallAssistRecipientsGroup> {

    public AssistRecipientGroupUpdateEvent(CallAssistRecipientsGroup callAssistRecipientsGroup) {
        super(callAssistRecipientsGroup);
    }
}
