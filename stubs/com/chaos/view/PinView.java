// Stand-in for PinView (io.github.chaosleung:pinview): the served 1.4.4 lacks setKeepLastFocusedLineHighlighted and
// setUseCursorWidthForBlinkingLine, which the code calls. A one-line field for a 6-digit code drawn as one box per
// digit; the box being typed into (when full and kept, the last one) is highlighted and shows a blinking line.
package com.chaos.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    /**
     * The box count is fixed at six here, unlike the library's PinView, where it comes from the
     * itemCount attribute or setItemCount.
     */
    private static final int COUNT = 6;
    private static final long BLINK_MS = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float dp = getResources().getDisplayMetrics().density;
    private boolean animationEnable, keepLastLineHighlighted, cursorWidthLine;
    private float newDigitScale = 1f;

    /**
     * This constructor reads none of PinView's own XML attributes (such as itemCount, itemWidth,
     * itemRadius, lineColor or viewType), unlike the library, so any layout values for them are
     * ignored.
     */
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackground(null);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public void setKeepLastFocusedLineHighlighted(boolean keep) {
        keepLastLineHighlighted = keep;
        invalidate();
    }

    public void setUseCursorWidthForBlinkingLine(boolean use) {
        cursorWidthLine = use;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (animationEnable && lengthAfter > lengthBefore) {
            ValueAnimator grow = ValueAnimator.ofFloat(0.5f, 1f).setDuration(150);
            grow.addUpdateListener(a -> {
                newDigitScale = (float) a.getAnimatedValue();
                invalidate();
            });
            grow.start();
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null && (selStart != length() || selEnd != length())) {
            setSelection(length());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.round(48 * dp);
        setMeasuredDimension(resolveSize(COUNT * side + (COUNT - 1) * side / 6 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = length();
        // Box size and spacing are fixed values in this stub rather than the library's itemWidth,
        // itemHeight and itemSpacing settings.
        float gap = 8 * dp;
        float side = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT);
        float left = (getWidth() - COUNT * side - (COUNT - 1) * gap) / 2, top = (getHeight() - side) / 2;
        int lit = !isFocused() ? -1 : n < COUNT ? n : keepLastLineHighlighted ? COUNT - 1 : -1;
        int color = getCurrentTextColor();
        for (int i = 0; i < COUNT; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            // Boxes that are not highlighted take the text colour at a fixed lower alpha, unlike
            // the library, which draws them in its configurable line colour.
            paint.setColor(i == lit ? color : (color & 0xFFFFFF) | 0x61000000);
            canvas.drawRoundRect(box, 4 * dp, 4 * dp, paint);
            if (i < n) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(getTextSize() * (i == n - 1 ? newDigitScale : 1f));
                canvas.drawText(getText(), i, i + 1, box.centerX(), box.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
            } else if (i == lit) {
                if (SystemClock.uptimeMillis() / BLINK_MS % 2 == 0) {
                    paint.setStrokeWidth(cursorWidthLine ? 2 * dp : dp);
                    canvas.drawLine(box.centerX(), top + side / 4, box.centerX(), top + side * 3 / 4, paint);
                }
                postInvalidateDelayed(BLINK_MS - SystemClock.uptimeMillis() % BLINK_MS);
            }
        }
    }
}
