/*
 * Select event carrying a CallAssistWebsite and an on/off state taken at construction; no setter
 * exists, so the state stays as given.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

public class SwitchWebsiteSocialLinksItemEvent extends SelectEvent<CallAssistWebsite> {

    private boolean isOn;

    public SwitchWebsiteSocialLinksItemEvent(CallAssistWebsite data, boolean isOn) {
        super(data);
        this.isOn = isOn;
    }

    public boolean isOn() {
        return isOn;
    }

}
