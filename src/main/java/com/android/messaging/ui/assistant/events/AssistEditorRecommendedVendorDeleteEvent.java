/*
 * Wraps a RecommendedVendor selected for deletion and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

public class AssistEditorRecommendedVendorDeleteEvent extends SelectEvent<RecommendedVendor> {

    public AssistEditorRecommendedVendorDeleteEvent(RecommendedVendor recommendedVendor) {
        super(recommendedVendor);
    }
}
