/*
 * Data event with a Boolean payload plus an optional position and an optional String id.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;

public class LoadMoreEvent extends DataEvent<Boolean> {


    /**
     * Stays -1 when the one-argument constructor is used and setMorePosition is not called; for
     * example, new LoadMoreEvent(true) reports -1.
     */
    private int morePosition = -1;

    /**
     * Null until setUniqueId is called.
     */
    private String uniqueId;

    public LoadMoreEvent(Boolean data) {
        super(data);
    }

    public LoadMoreEvent(Boolean data, int morePosition) {
        super(data);
        this.morePosition = morePosition;
    }

    public int getMorePosition() {
        return morePosition;
    }

    public void setMorePosition(int morePosition) {
        this.morePosition = morePosition;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
