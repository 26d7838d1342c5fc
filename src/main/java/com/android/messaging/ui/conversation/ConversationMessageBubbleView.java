package com.android.messaging.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;

/**
 * The bubble of a message (its attachments and its text with the info line). A just sent message
 * grows from the width of the compose box into its own.
 */
public class ConversationMessageBubbleView extends LinearLayout {
    public ConversationMessageBubbleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Morphs the text bubble from the width it had in the compose box to its laid out width.
     */
    public void kickOffMorphAnimation(final int oldWidth, final int newWidth) {
        final View bubble = findViewById(R.id.message_text_and_info);
        // Nothing is animated without the text bubble, with a zero or negative width, or when the
        // width is unchanged. The guard also keeps the scale below from dividing by zero.
        if (bubble == null || oldWidth <= 0 || newWidth <= 0 || oldWidth == newWidth) {
            return;
        }
        // Grow from the side the bubble is anchored to
        final boolean anchoredRight = bubble.getRight() >= getWidth() - getPaddingRight();
        bubble.setPivotX(anchoredRight ? newWidth : 0);
        // The bubble starts at the old width as a fraction of the new, e.g. 300 / 600 = 0.5, and
        // scales back to 1. A pivot at newWidth keeps the right edge fixed.
        bubble.setScaleX(oldWidth / (float) newWidth);
        bubble.animate().scaleX(1f).setDuration(UiUtils.COMPOSE_TRANSITION_DURATION)
                .setInterpolator(UiUtils.DEFAULT_INTERPOLATOR).start();
    }
}
