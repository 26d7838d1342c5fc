/*
 * Data event carrying a UserCollectionItem, passed to the DataEvent base; the class adds nothing
 * beyond its constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;

public class UserCollectionItemDeletedEvent extends DataEvent<UserCollectionItem> {

    public UserCollectionItemDeletedEvent(UserCollectionItem data) {
        super(data);
    }

}
