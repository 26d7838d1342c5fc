/*
 * Select event carrying a CallAssistWebsite, with an optional View that the sender sets after
 * construction through setClickView.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

public class EditWebsiteSocialLinkPositionEvent extends SelectEvent<CallAssistWebsite> {

    /**
     * Stays null if setClickView is never called, so readers of getClickView must allow for null.
     */
    private View clickView;

    public EditWebsiteSocialLinkPositionEvent(CallAssistWebsite callAssistWebsite) {
        super(callAssistWebsite);
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }
}
