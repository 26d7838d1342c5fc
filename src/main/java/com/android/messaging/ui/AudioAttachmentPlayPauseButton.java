package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

/**
 * Switches between the play and the pause button of an audio attachment.
 */
public class AudioAttachmentPlayPauseButton extends ViewSwitcher {
    /**
     * The two-argument constructor lets the view be inflated from layout XML.
     */
    public AudioAttachmentPlayPauseButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
