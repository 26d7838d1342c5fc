package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera chooser of the media picker: the preview and its capture buttons.
 */
public class CameraMediaChooserView extends FrameLayout {
    /**
     * The two-argument constructor lets this chooser be inflated from XML layouts.
     */
    public CameraMediaChooserView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
