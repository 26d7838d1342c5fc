/*
 * Wraps a list of selected BusinessCategory items and hands the list to the SelectEvent base
 * through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;

import java.util.List;

public class BusinessCategoriesSelectEvent extends SelectEvent<List<BusinessCategory>> {

    public BusinessCategoriesSelectEvent(List<BusinessCategory> data) {
        super(data);
    }
}
