package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with links that consumes a touch only when it hit a link, so a tap elsewhere reaches
 * the parent. The movement method sets linkHit when it highlights a link.
 */
public class TextViewFixConsumeTouch extends AppCompatTextView {
    public boolean linkHit;

    public TextViewFixConsumeTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Cleared on every event so a link hit from an earlier event cannot mark this one
        // consumed. Returning false on the down event lets the parent take the rest of the
        // gesture.
        linkHit = false;
        super.onTouchEvent(event);
        return linkHit;
    }
}
