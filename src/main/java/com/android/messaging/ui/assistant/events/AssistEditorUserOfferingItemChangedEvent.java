/*
 * Wraps an OfferingItem reported as changed and hands it to the DataEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;

public class AssistEditorUserOfferingItemChangedEvent extends DataEvent<OfferingItem> {

    public AssistEditorUserOfferingItemChangedEvent(OfferingItem offeringItem) {
        super(offeringItem);
    }
}
