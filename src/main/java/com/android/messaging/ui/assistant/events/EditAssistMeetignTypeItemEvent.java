/*
 * Select event carrying a MeetingType, passed to the SelectEvent base by the constructor, with no
 * state of its own.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

public class EditAssistMeetignTypeItemEvent extends SelectEvent<MeetingType> {

    public EditAssistMeetignTypeItemEvent(MeetingType data) {
        super(data);
    }
}
