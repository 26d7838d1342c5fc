/*
 * Extends the conversation message view with an edit button that is looked up after inflation and
 * shown or hidden through setEditVisibility.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.util.AttributeSet;

import com.android.messaging.R;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.google.android.material.button.MaterialButton;

/**
 * A message of the bot preview, with an edit button that opens the bot editor.
 */
public class AssistantPreviewConversationMessageView extends ConversationMessageView {
    public MaterialButton mEditButton;

    public AssistantPreviewConversationMessageView(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up only once the children are inflated; calling setEditVisibility before this
        // point would hit a null field.
        mEditButton = findViewById(R.id.btn_edit);
    }

    public void setEditVisibility(final int visibility) {
        mEditButton.setVisibility(visibility);
    }
}
