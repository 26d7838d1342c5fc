/*
 * Data event carrying a CallAssistStep, passed to the DataEvent base by the constructor, with no
 * further fields or behaviour.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class CallAssistEditorStepDeletedEvent extends DataEvent<CallAssistStep> {

    public CallAssistEditorStepDeletedEvent(CallAssistStep data) {
        super(data);
    }
}
