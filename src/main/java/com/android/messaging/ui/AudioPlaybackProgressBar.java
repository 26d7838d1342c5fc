/*
 * Adds nothing to ProgressBar beyond the two-argument constructor that layout inflation calls.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Playback progress of an audio attachment.
 */
public class AudioPlaybackProgressBar extends ProgressBar {
    public AudioPlaybackProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
