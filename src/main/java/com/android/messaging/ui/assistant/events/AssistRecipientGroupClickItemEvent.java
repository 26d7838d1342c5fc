/*
 * Wraps a clicked CallAssistRecipientsGroup item and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

public class AssistRecipientGroupClickItemEvent extends SelectEvent<CallAssistRecipientsGroup> {

    public AssistRecipientGroupClickItemEvent(CallAssistRecipientsGroup callAssistRecipientsGroup) {
        super(callAssistRecipientsGroup);
    }
}
