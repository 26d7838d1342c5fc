package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An audio attachment: play/pause button, progress and time.
 */
public class AudioAttachmentView extends LinearLayout {
    /**
     * The two-argument constructor lets the view be inflated from layout XML.
     */
    public AudioAttachmentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
