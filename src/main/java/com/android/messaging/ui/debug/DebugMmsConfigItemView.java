package com.android.messaging.ui.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of the MMS config debug screen: key title, value and switch.
 */
public class DebugMmsConfigItemView extends LinearLayout {
    /**
     * The two-argument constructor lets this row be inflated from XML layouts.
     */
    public DebugMmsConfigItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
