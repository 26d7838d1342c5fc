package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row showing a person (a vCard attachment or a participant): avatar, name and details.
 */
public class PersonItemView extends LinearLayout {
    /**
     * Behaves as a plain LinearLayout; inflation uses this constructor.
     */
    public PersonItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
