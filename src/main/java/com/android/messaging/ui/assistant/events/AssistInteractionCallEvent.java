/*
 * Wraps a CallAssistInteractionsPerUser selected for a call and hands it to the SelectEvent base
 * through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

public class AssistInteractionCallEvent extends SelectEvent<CallAssistInteractionsPerUser> {

    public AssistInteractionCallEvent(CallAssistInteractionsPerUser callAssistInteractionsPerUser) {
        super(callAssistInteractionsPerUser);
    }
}
