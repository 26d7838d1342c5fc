/*
 * Data event carrying a MeetingTime, handed to the DataEvent base with no fields of its own.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

public class WeekdayTimeItemDeletedEvent extends DataEvent<MeetingTime> {

    public WeekdayTimeItemDeletedEvent(MeetingTime data) {
        super(data);
    }
}
