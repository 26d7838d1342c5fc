/*
 * Wraps a RecommendedVendor selected for sending and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

public class AssistEditorRecommendedVendorSendEvent extends SelectEvent<RecommendedVendor> {

    public AssistEditorRecommendedVendorSendEvent(RecommendedVendor recommendedVendor) {
        super(recommendedVendor);
    }
}
