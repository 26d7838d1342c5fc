/*
 * Select event carrying a User, passed straight to the SelectEvent base.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.User;

public class UserSelectEvent extends SelectEvent<User> {

    public UserSelectEvent(User data) {
        super(data);
    }
}
