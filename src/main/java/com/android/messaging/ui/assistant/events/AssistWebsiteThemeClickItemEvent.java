/*
 * Wraps a clicked CallAssistWebsiteTheme item and hands it to the SelectEvent base through the
 * constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;

public class AssistWebsiteThemeClickItemEvent extends SelectEvent<CallAssistWebsiteTheme> {

    public AssistWebsiteThemeClickItemEvent(CallAssistWebsiteTheme callAssistWebsiteTheme) {
        super(callAssistWebsiteTheme);
    }
}
