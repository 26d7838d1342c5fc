/*
 * Wraps a RecommendedVendor reported as changed and hands it to the DataEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.DataEvent;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

public class AssistEditorRecommendedVendorChangedEvent extends DataEvent<RecommendedVendor> {

    public AssistEditorRecommendedVendorChangedEvent(RecommendedVendor recommendedVendor) {
        super(recommendedVendor);
    }
}
