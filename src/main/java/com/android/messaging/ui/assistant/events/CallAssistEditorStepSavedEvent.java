/*
 * Data event carrying a CallAssistStep through the DataEvent base; the class adds no fields, so
 * the step is its whole content.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class CallAssistEditorStepSavedEvent extends DataEvent<CallAssistStep> {

    public CallAssistEditorStepSavedEvent(CallAssistStep data) {
        super(data);
    }
}
