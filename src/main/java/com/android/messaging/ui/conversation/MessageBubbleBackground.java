package com.android.messaging.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The coloured part of a message bubble: its text and its info line.
 */
public class MessageBubbleBackground extends LinearLayout {
    /**
     * Inflated from layout XML only, so no code-only constructor is offered.
     */
    public MessageBubbleBackground(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
