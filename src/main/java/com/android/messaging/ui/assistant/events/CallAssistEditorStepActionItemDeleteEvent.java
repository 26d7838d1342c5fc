/*
 * Select event carrying a CallAssistStep, which the constructor hands to the SelectEvent base; it
 * adds no state of its own.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class CallAssistEditorStepActionItemDeleteEvent extends SelectEvent<CallAssistStep> {

    public CallAssistEditorStepActionItemDeleteEvent(CallAssistStep data) {
        super(data);
    }
}
