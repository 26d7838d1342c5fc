package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel of the media picker: its tab strip over the pager of choosers.
 */
public class MediaPickerPanel extends LinearLayout {
    /**
     * Constructor for layout inflation. MediaPicker casts its inflated root to this class.
     */
    public MediaPickerPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
