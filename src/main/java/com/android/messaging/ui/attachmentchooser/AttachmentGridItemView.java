package com.android.messaging.ui.attachmentchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An attachment in the attachment chooser grid, with its check box.
 */
public class AttachmentGridItemView extends FrameLayout {
    /**
     * The (Context, AttributeSet) constructor lets this view be inflated from XML.
     */
    public AttachmentGridItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
