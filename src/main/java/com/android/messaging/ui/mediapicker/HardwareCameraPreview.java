package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the camera preview is drawn on.
 */
public class HardwareCameraPreview extends TextureView {
    /**
     * Constructor used when this view is inflated from layout XML.
     */
    public HardwareCameraPreview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
