/*
 * Select event carrying a CallAssist and an on/off state; both come from the constructor, and the
 * state has no setter afterwards.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;

public class SwitchAssistEnabledAppActionItemEvent extends SelectEvent<CallAssist> {

    private boolean isOn;

    public SwitchAssistEnabledAppActionItemEvent(CallAssist data, boolean isOn) {
        super(data);
        this.isOn = isOn;
    }

    public boolean isOn() {
        return isOn;
    }

}
