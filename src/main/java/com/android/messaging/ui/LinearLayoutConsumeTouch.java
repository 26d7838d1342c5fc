/*
 * A LinearLayout whose touch handling can be turned off, so touches that reach it go on to its
 * parent instead of being consumed here.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearLayoutConsumeTouch extends LinearLayout {

    public boolean dontConsumeClicks;

    public LinearLayoutConsumeTouch(Context context) {
        super(context);
    }

    public LinearLayoutConsumeTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutConsumeTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayoutConsumeTouch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isDontConsumeClicks() {
        return dontConsumeClicks;
    }

    public void setDontConsumeClicks(boolean dontConsumeClicks) {
        this.dontConsumeClicks = dontConsumeClicks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false reports the event as unhandled. The parent's onTouchEvent then gets it,
        // and after a rejected down event this layout receives no further events of that gesture.
        if(isDontConsumeClicks()) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
