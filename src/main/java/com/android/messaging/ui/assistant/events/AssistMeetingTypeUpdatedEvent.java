/*
 * Wraps an updated MeetingType and hands it to the DataEvent base through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

public class AssistMeetingTypeUpdatedEvent extends DataEvent<MeetingType>{
    public AssistMeetingTypeUpdatedEvent(MeetingType meetingType) {
        super(meetingType);
    }
}
