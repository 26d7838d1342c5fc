/*
 * Wraps a clicked CallAssistInteractionsPerUser item and hands it to the SelectEvent base through
 * the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

public class AssistInteractionPerUserClickItemEvent extends SelectEvent<CallAssistInteractionsPerUser> {

    public AssistInteractionPerUserClickItemEvent(CallAssistInteractionsPerUser callAssistInteractionsPerUser) {
        super(callAssistInteractionsPerUser);
    }
}
