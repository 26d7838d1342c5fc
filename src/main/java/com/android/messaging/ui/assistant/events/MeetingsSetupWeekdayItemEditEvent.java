/*
 * Select event whose payload is an Integer, passed to the SelectEvent base unchanged.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;

public class MeetingsSetupWeekdayItemEditEvent extends SelectEvent<Integer> {

    public MeetingsSetupWeekdayItemEditEvent(Integer data) {
        super(data);
    }
}
