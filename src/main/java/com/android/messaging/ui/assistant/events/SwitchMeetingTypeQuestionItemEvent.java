/*
 * Select event carrying a MeetingQuestion and an on/off state, both supplied to the constructor;
 * the state is read through isOn and has no setter.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingQuestion;

public class SwitchMeetingTypeQuestionItemEvent extends SelectEvent<MeetingQuestion> {

    private boolean isOn;

    public SwitchMeetingTypeQuestionItemEvent(MeetingQuestion data, boolean isOn) {
        super(data);
        this.isOn = isOn;
    }

    public boolean isOn() {
        return isOn;
    }

}
