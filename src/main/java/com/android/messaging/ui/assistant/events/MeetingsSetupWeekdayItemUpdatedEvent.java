/*
 * Data event with an Integer payload, a list of MeetingTime entries, the last changed MeetingTime
 * and a settable cancel flag.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

import java.util.ArrayList;
import java.util.List;

public class MeetingsSetupWeekdayItemUpdatedEvent extends DataEvent<Integer> {

    private final List<MeetingTime> updatedTimes;

    private boolean isUpdateCancelled;

    private MeetingTime lastChangeTime;

    public MeetingsSetupWeekdayItemUpdatedEvent(Integer data, List<MeetingTime> times, MeetingTime lastChangeTime) {
        super(data);
        // A new ArrayList copy, so later adds or removes on the caller's list leave this one
        // alone; a null list throws NullPointerException.
        this.updatedTimes = new ArrayList<>(times);
        // Null input leaves lastChangeTime null; otherwise a new MeetingTime is built from it.
        if (lastChangeTime != null) {
            this.lastChangeTime = new MeetingTime(lastChangeTime);
        }
    }

    public boolean isUpdateCancelled() {
        return isUpdateCancelled;
    }

    public void setUpdateCancelled(boolean updateCancelled) {
        isUpdateCancelled = updateCancelled;
    }

    public List<MeetingTime> getUpdatedTimes() {
        return updatedTimes;
    }

    public MeetingTime getLastChangeTime() {
        return lastChangeTime;
    }

}
