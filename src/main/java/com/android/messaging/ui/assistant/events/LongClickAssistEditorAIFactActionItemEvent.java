/*
 * Select event for a CallAssistAIFact that also holds the clicked View and a locked flag, both set
 * after construction through their setters.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

public class LongClickAssistEditorAIFactActionItemEvent extends SelectEvent<CallAssistAIFact> {


    /**
     * Null until setClickView is called.
     */
    private View clickView;

    /**
     * Defaults to false until setLocked changes it.
     */
    private boolean isLocked;

    public LongClickAssistEditorAIFactActionItemEvent(CallAssistAIFact data) {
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
