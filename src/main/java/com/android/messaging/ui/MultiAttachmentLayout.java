package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the attachments of a message that has more than one.
 */
public class MultiAttachmentLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; children stack in its usual way.
     */
    public MultiAttachmentLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
