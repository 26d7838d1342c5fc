/*
 * Wraps a BusinessCategory as a select event and lets the sender attach a User context after
 * construction, since the constructor takes only the category.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;

public class BusinessCategorySelectEvent extends SelectEvent<BusinessCategory> {

    public BusinessCategorySelectEvent(BusinessCategory data) {
        super(data);
    }

    /**
     * Null until setUserContext is called.
     */
    private User userContext;

    public User getUserContext() {
        return userContext;
    }

    public void setUserContext(User userContext) {
        this.userContext = userContext;
    }
}
