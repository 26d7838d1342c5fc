/*
 * Wraps a tutorial code string and hands it to the SelectEvent base through the constructor.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;

public class AssistInteractionTutorialClickItemEvent extends SelectEvent<String> {

    public AssistInteractionTutorialClickItemEvent(String assistFunctionCallCode) {
        super(assistFunctionCallCode);
    }
}
