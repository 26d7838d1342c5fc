/*
 * Select event carrying a UserCollectionItem, passed to the SelectEvent base; the class defines
 * nothing beyond its constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;

public class EditUserCollectionItemEvent extends SelectEvent<UserCollectionItem> {

    public EditUserCollectionItemEvent(UserCollectionItem data) {
        super(data);
    }

}
