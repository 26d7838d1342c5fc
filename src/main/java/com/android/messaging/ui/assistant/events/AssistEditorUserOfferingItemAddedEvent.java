/*
 * Wraps an OfferingItem reported as added and hands it to the DataEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;

public class AssistEditorUserOfferingItemAddedEvent extends DataEvent<OfferingItem> {

    public AssistEditorUserOfferingItemAddedEvent(OfferingItem offeringItem) {
        super(offeringItem);
    }
}
