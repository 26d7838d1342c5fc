/*
 * Data event whose payload is a String, handed to the DataEvent base unchanged.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;

public class PhoneNumberChangedEvent extends DataEvent<String> {

    public PhoneNumberChangedEvent(String data) {
        super(data);
    }
}
