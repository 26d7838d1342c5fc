/*
 * A ScrollView that caps its measured height at an optional max_height layout attribute and leaves
 * the width as measured.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.android.messaging.R;

public class MaxHeightScrollView extends ScrollView {
    private final int mMaxHeight;
    /**
     * Sentinel meaning no cap; the attribute default, so layouts without max_height measure
     * normally.
     */
    private static final int NO_MAX_HEIGHT = -1;

    public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.MaxHeightScrollView, 0, 0);
        // A missing attribute leaves the height unlimited.
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, NO_MAX_HEIGHT);
        a.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMaxHeight != NO_MAX_HEIGHT) {
            // Clamps after normal measuring: content measured at 800 px with a 500 px cap gives
            // 500, while 300 px stays 300.
            setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), mMaxHeight));
        }
    }
}
