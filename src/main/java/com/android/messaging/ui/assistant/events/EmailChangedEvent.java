/*
 * Data event whose payload is a String, passed unchanged to the DataEvent base.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;

public class EmailChangedEvent extends DataEvent<String> {

    public EmailChangedEvent(String data) {
        super(data);
    }
}
