package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * The time of an audio recording or playback.
 */
public class PausableChronometer extends Chronometer {
    /**
     * Constructor for layout inflation; it keeps Chronometer's behaviour.
     */
    public PausableChronometer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
