/*
 * Carries a clicked CallAssistInteraction through the SelectEvent base, plus a flag marking it as
 * a call-setting interaction. The flag is false unless setCallSettingInteraction sets it after
 * construction.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;

public class AssistInteractionClickItemEvent extends SelectEvent<CallAssistInteraction> {

    private boolean isCallSettingInteraction;

    public AssistInteractionClickItemEvent(CallAssistInteraction callAssistInteraction) {
        super(callAssistInteraction);
    }

    public boolean isCallSettingInteraction() {
        return isCallSettingInteraction;
    }

    public void setCallSettingInteraction(boolean callSettingInteraction) {
        isCallSettingInteraction = callSettingInteraction;
    }
}
