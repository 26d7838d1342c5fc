/*
 * Select event for a CallAssistAIFact carrying the switch state fixed at construction and a locked
 * flag that can be set later.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

public class SwitchAssistEditorAIFactActionItemEvent extends SelectEvent<CallAssistAIFact> {

    private boolean isOn;

    /**
     * False until setLocked is called; isOn, by contrast, has no setter.
     */
    private boolean isLocked;

    public SwitchAssistEditorAIFactActionItemEvent(CallAssistAIFact data, boolean isOn) {
        super(data);
        this.isOn = isOn;
    }

    public boolean isOn() {
        return isOn;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
