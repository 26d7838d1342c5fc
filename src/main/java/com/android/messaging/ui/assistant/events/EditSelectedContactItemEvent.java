/*
 * Select event carrying a ParticipantData, handed to the SelectEvent base by the single
 * constructor, with no extra state.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.android.messaging.datamodel.data.ParticipantData;

public class EditSelectedContactItemEvent extends SelectEvent<ParticipantData> {

    public EditSelectedContactItemEvent(ParticipantData data) {
        super(data);
    }
}
