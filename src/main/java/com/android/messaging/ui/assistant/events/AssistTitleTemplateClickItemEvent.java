/*
 * Carries a clicked CallAssistTitleTemplate through the SelectEvent base together with a public
 * isSubbot flag. Callers assign the flag directly, and it stays false otherwise.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;

public class AssistTitleTemplateClickItemEvent extends SelectEvent<CallAssistTitleTemplate> {

    public boolean isSubbot;

    public AssistTitleTemplateClickItemEvent(CallAssistTitleTemplate callAssistTitleTemplate) {
        super(callAssistTitleTemplate);
    }
}
