/*
 * Select event carrying a CallAssistWebsite together with a clicked View that is attached after
 * construction.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

public class EditWebsiteSocialLinksItemEvent extends SelectEvent<CallAssistWebsite> {

    /**
     * Null until setClickView runs; the constructor leaves it unset.
     */
    private View clickView;

    public EditWebsiteSocialLinksItemEvent(CallAssistWebsite data) {
        super(data);
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }
}
