/*
 * Wraps a RecommendedVendor reported as added and hands it to the DataEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

public class AssistEditorRecommendedVendorAddedEvent extends DataEvent<RecommendedVendor> {

    public AssistEditorRecommendedVendorAddedEvent(RecommendedVendor recommendedVendor) {
        super(recommendedVendor);
    }
}
