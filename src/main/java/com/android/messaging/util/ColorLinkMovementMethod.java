/*
 * Shows which link in a TextView is being touched by putting a colored ForegroundColorSpan over
 * the link and selecting its text, then removes both. findClickableSpanUnderTouch turns a touch
 * point into a span, and highlightUrl and removeUrlHighlightColor add and remove the highlight.
 * These two methods share the isUrlHighlighted flag and the span stored as a view tag. A
 * single-line mode hit-tests only the first line.
 */
package com.android.messaging.util;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.TextViewFixConsumeTouch;
import com.belravan.client.sdk.util.Logger;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * A customizable MovementMethod variant of LinkMovementMethod which allows
 * for custom highlighting of the movement method.
 */
public class ColorLinkMovementMethod extends BetterLinkMovementMethod {

    // -1 means the TextView's own highlight color is used.
    private int highlightSpanColor = -1;
    /**
     * While true, highlightUrl does nothing, so highlight spans never stack, and only then does
     * removeUrlHighlightColor remove anything.
     */
    private boolean isUrlHighlighted;
    private boolean isSingleLineFullTouchable = false;
    /**
     * Reused on every touch instead of creating a new RectF for each event.
     */
    private final RectF myTouchedLineBounds = new RectF();

    public ColorLinkMovementMethod() {
        super();
    }

    public ColorLinkMovementMethod(int highlightSpanColor) {
        this(highlightSpanColor,false);
    }

    public ColorLinkMovementMethod(int highlightSpanColor,boolean isSingleLineFullTouchable) {
        this.highlightSpanColor = highlightSpanColor;
        this.isSingleLineFullTouchable=isSingleLineFullTouchable;
    }

    protected final Logger mLogger = new Logger(this);

    @Override
    protected void highlightUrl(TextView widget, ClickableSpan clickableSpan, Spannable text) {
        if (!isUrlHighlighted) {
            isUrlHighlighted = true;

            // Color the link text.
            int spanStartIndex = text.getSpanStart(clickableSpan);
            int spanLastIndex = text.getSpanEnd(clickableSpan);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(this.highlightSpanColor == -1 ?
                    widget.getHighlightColor() : this.highlightSpanColor);
            text.setSpan(highlightSpan, spanStartIndex, spanLastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // This tag is how removeUrlHighlightColor finds this exact span again later.
            widget.setTag(R.id.bettermovementmethod_highlight_background_span, highlightSpan);

            // Select the text inside clickableSpan.
            Selection.setSelection(text, spanStartIndex, spanLastIndex);
            if (widget instanceof TextViewFixConsumeTouch) {
                ((TextViewFixConsumeTouch) widget).linkHit = true;
            }
        }
    }

    @Override
    protected void removeUrlHighlightColor(TextView textView) {
        if (isUrlHighlighted) {
            isUrlHighlighted = false;

            Spannable text = ((Spannable) textView.getText());
            // Removes the span stored by highlightUrl; the flag check above ensures a highlight
            // was added first.
            text.removeSpan((ForegroundColorSpan) textView.getTag(R.id.bettermovementmethod_highlight_background_span));

            Selection.removeSelection(text);
        }
    }

    @Override
    protected ClickableSpan findClickableSpanUnderTouch(TextView textView, Spannable text, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        // Subtracts 1.5 times the top padding; with padding 8 and a touch at y 40, y becomes 28
        // before scrolling is added.
        y -= textView.getTotalPaddingTop()*1.5;
        x += textView.getScrollX();
        y += textView.getScrollY();

        // Without top padding, shift the touch point up by a quarter line.
        if(textView.getTotalPaddingTop()==0){
           // For example, a line height of 48 moves y up by 12 pixels.
           y=y-(textView.getLineHeight()/4);
        }

        Layout layout = textView.getLayout();
        int line=0;
        if(!isSingleLineFullTouchable) {
            line = layout.getLineForVertical(y);
        }
        int off = layout.getOffsetForHorizontal(line, x);

        myTouchedLineBounds.left = layout.getLineLeft(line);
        myTouchedLineBounds.top = layout.getLineTop(line);
        myTouchedLineBounds.right = layout.getLineWidth(line) + myTouchedLineBounds.left;
        myTouchedLineBounds.bottom = layout.getLineBottom(line);

        //If single full line touchable then set y off center of line
        if(isSingleLineFullTouchable) {
            // For a line spanning 0 to 40, y becomes 20.
            y = (int) (myTouchedLineBounds.bottom - myTouchedLineBounds.top) / 2;
        }

        // A span is only returned when the point lies within the line's drawn text, so a tap past
        // the end of a short line finds nothing. The first span at the offset wins, and null means
        // no link was hit.
        if (myTouchedLineBounds.contains(x, y)) {
                for (Object span : text.getSpans(off, off, ClickableSpan.class)) {
                    if (span instanceof ClickableSpan) {
                       return (ClickableSpan) span;
                    }
                }
        }
        return null;
    }
}
