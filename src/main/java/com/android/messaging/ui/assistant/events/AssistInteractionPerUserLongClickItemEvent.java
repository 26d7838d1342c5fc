/*
 * Wraps a long-clicked CallAssistInteractionsPerUser item and hands it to the SelectEvent base
 * through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

public class AssistInteractionPerUserLongClickItemEvent extends SelectEvent<CallAssistInteractionsPerUser> {

    public AssistInteractionPerUserLongClickItemEvent(CallAssistInteractionsPerUser callAssistInteractionsPerUser) {
        super(callAssistInteractionsPerUser);
    }
}
