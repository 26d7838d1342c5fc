/*
 * Wraps a UserContact selected for deletion and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.UserContact;

public class AssistMassMessageDeleteSelectedContactEvent extends SelectEvent<UserContact> {

    public AssistMassMessageDeleteSelectedContactEvent(UserContact userContact) {
        super(userContact);
    }
}
