/*
 * Select event for a CallAssistStep with an on/off state given to the constructor and a locked
 * flag set afterwards.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class SwitchAssistEditorStepActionItemEvent extends SelectEvent<CallAssistStep> {

    private boolean isOn;
    /**
     * Defaults to false; only setLocked changes it, while isOn has no setter.
     */
    private boolean isLocked;

    public SwitchAssistEditorStepActionItemEvent(CallAssistStep data, boolean isOn) {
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
