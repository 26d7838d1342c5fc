/*
 * Wraps a CallAssistInteractionsPerUser selected for messaging and hands it to the SelectEvent
 * base through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

public class AssistInteractionMessageEvent extends SelectEvent<CallAssistInteractionsPerUser> {

    public AssistInteractionMessageEvent(CallAssistInteractionsPerUser callAssistInteractionsPerUser) {
        super(callAssistInteractionsPerUser);
    }
}
