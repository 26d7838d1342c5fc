/*
 * Data event carrying a User, handed to the DataEvent base with no other state.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.User;

public class UpdateUserEvent extends DataEvent<User> {

    public UpdateUserEvent(User data) {
        super(data);

    }
}
