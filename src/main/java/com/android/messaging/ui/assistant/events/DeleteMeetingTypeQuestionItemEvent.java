/*
 * Select event carrying a MeetingQuestion, which the constructor passes to the SelectEvent base;
 * no other state is kept here.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingQuestion;

public class DeleteMeetingTypeQuestionItemEvent extends SelectEvent<MeetingQuestion> {

    public DeleteMeetingTypeQuestionItemEvent(MeetingQuestion data) {
        super(data);
    }
}
