/*
 * After the normal measure, text that wraps onto two or more lines without an exact width is
 * measured again. The second pass uses exactly its widest line plus compound padding, but only
 * when that is narrower.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that, when its text wraps, shrinks to its widest line instead of keeping the full
 * width it was offered.
 */
public class TextViewFixNewLineWrapWidth extends AppCompatTextView {
    public TextViewFixNewLineWrapWidth(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Layout layout = getLayout();
        // A single line already hugs its text, and an EXACTLY width must be kept.
        if (layout == null || layout.getLineCount() < 2
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        float maxLineWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            maxLineWidth = Math.max(maxLineWidth, layout.getLineWidth(i));
        }
        // Rounding up keeps a fractional line from being clipped: 143.2 plus padding of 16 and 16
        // gives 176.
        final int width = (int) Math.ceil(maxLineWidth) + getCompoundPaddingLeft()
                + getCompoundPaddingRight();
        // Only shrinks; the second measure fixes that width and passes the height spec unchanged.
        if (width < getMeasuredWidth()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }
}
