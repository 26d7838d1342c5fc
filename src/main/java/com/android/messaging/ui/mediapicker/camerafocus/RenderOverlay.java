package com.android.messaging.ui.mediapicker.camerafocus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws the camera's focus indicator over its preview.
 */
public class RenderOverlay extends FrameLayout {
    /**
     * Constructor used when this overlay is inflated from layout XML.
     */
    public RenderOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
