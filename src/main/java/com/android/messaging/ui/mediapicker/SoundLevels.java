package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the sound level while audio is recorded.
 */
public class SoundLevels extends View {
    /**
     * Constructor used when this view is inflated from layout XML.
     */
    public SoundLevels(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
