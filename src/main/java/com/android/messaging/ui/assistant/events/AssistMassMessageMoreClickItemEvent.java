/*
 * Carries a CallAssistMassMessage through the SelectEvent base together with the "more" view that
 * was tapped. That view is null until setMoreView is called after construction.
 */
package com.android.messaging.ui.assistant.events;

import android.view.View;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

public class AssistMassMessageMoreClickItemEvent extends SelectEvent<CallAssistMassMessage> {

    private View moreView;

    public AssistMassMessageMoreClickItemEvent(CallAssistMassMessage callAssistMassMessage) {
        super(callAssistMassMessage);
    }

    public View getMoreView() {
        return moreView;
    }

    public void setMoreView(View moreView) {
        this.moreView = moreView;
    }
}
