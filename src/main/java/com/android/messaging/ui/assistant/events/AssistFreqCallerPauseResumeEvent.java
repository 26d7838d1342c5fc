/*
 * Carries a CallAssistFreqCaller through the SelectEvent base together with an ignored flag. The
 * flag stays false until setIgnored is called after construction.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;

public class AssistFreqCallerPauseResumeEvent extends SelectEvent<CallAssistFreqCaller> {

    private boolean isIgnored;

    public AssistFreqCallerPauseResumeEvent(CallAssistFreqCaller freqCaller) {
        super(freqCaller);
    }

    public boolean isIgnored() {
        return isIgnored;
    }

    public void setIgnored(boolean ignored) {
        isIgnored = ignored;
    }
}
