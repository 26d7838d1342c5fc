/*
 * Select event carrying a CallAssistWebsite, with a clicked View attached afterwards through
 * setClickView.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

public class LongClickWebsiteSocialLinkPositionEvent extends SelectEvent<CallAssistWebsite> {

    /**
     * Remains null if no setter call happens, so getClickView can return null.
     */
    private View clickView;

    public LongClickWebsiteSocialLinkPositionEvent(CallAssistWebsite callAssistWebsite) {
        super(callAssistWebsite);
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }
}
