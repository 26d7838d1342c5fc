package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the draft's attachments above the compose text.
 */
public class AttachmentPreview extends FrameLayout {
    public AttachmentPreview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The draft with its attachments is being sent and drawn into the list: the preview goes.
     */
    public void onMessageAnimationStart() {
        // GONE rather than INVISIBLE, so the preview takes no space while the sent message is
        // drawn into the list.
        setVisibility(GONE);
    }
}
