/*
 * Select event carrying an Integer payload through the SelectEvent base, with no extra fields.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;

public class MeetingsSetupWeekdayItemSelectEvent extends SelectEvent<Integer> {

    public MeetingsSetupWeekdayItemSelectEvent(Integer data) {
        super(data);
    }
}
