package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The audio chooser of the media picker: the record button, sound levels and timer.
 */
public class AudioRecordView extends FrameLayout {
    /**
     * The two-argument constructor lets this chooser be inflated from XML layouts.
     */
    public AudioRecordView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
