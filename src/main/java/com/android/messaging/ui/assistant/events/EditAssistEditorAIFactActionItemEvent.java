/*
 * Select event carrying a CallAssistAIFact, plus two extras set after construction: the View that
 * was clicked and a locked flag.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

public class EditAssistEditorAIFactActionItemEvent extends SelectEvent<CallAssistAIFact> {

    /**
     * Null until setClickView is called.
     */
    private View clickView;

    /**
     * False unless setLocked(true) is called, since Java defaults boolean fields to false.
     */
    private boolean isLocked;

    public EditAssistEditorAIFactActionItemEvent(CallAssistAIFact data) {
        super(data);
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
