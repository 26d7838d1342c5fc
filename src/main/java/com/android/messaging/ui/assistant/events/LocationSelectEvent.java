/*
 * Select event carrying a Location, handed to the SelectEvent base with no other state.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.location.Location;

public class LocationSelectEvent extends SelectEvent<Location> {

    public LocationSelectEvent(Location data) {
        super(data);
    }
}
