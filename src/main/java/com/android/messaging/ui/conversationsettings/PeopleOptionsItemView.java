package com.android.messaging.ui.conversationsettings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A conversation option row: title, subtitle and a switch.
 */
public class PeopleOptionsItemView extends LinearLayout {
    /**
     * The two-argument constructor lets this row be inflated from XML layouts.
     */
    public PeopleOptionsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
