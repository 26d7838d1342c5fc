/*
 * Carries a RecommendedVendor chosen for editing through the SelectEvent base, together with the
 * clicked view and a locked flag. Both are set through setters after construction, and until then
 * they stay null and false.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

public class AssistEditorEditRecommendedVendorEvent extends SelectEvent<RecommendedVendor> {

    private View clickView;
    private boolean isLocked;

    public AssistEditorEditRecommendedVendorEvent(RecommendedVendor recommendedVendor) {
        super(recommendedVendor);
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
