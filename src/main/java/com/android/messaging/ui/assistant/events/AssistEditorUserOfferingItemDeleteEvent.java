/*
 * Wraps an OfferingItem selected for deletion and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;

public class AssistEditorUserOfferingItemDeleteEvent extends SelectEvent<OfferingItem> {

    public AssistEditorUserOfferingItemDeleteEvent(OfferingItem offeringItem) {
        super(offeringItem);
    }
}
