/*
 * Wraps a code string and hands it to the DataEvent base.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;

public class AssistSeeMoreItemEvent extends DataEvent<String> {

    public AssistSeeMoreItemEvent(String code) {
        super(code);
    }
}
