package com.android.messaging.ui.attachmentchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of a draft's attachments, where the user unchecks those not to send.
 */
public class AttachmentGridView extends GridView {
    /**
     * The (Context, AttributeSet) constructor lets this grid be inflated from XML.
     */
    public AttachmentGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
