package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A video attachment: its thumbnail with a play button over it.
 */
public class VideoThumbnailView extends FrameLayout {
    /**
     * Only the two-argument constructor exists, so this view is built from layout XML.
     */
    public VideoThumbnailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
