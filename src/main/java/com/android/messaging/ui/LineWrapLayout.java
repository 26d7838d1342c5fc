/*
 * Places children in rows that wrap at the available width. The measure and layout passes apply
 * the same rule: a child starts a new row when the row already holds something and the child's
 * width with margins would pass the width inside padding. The two passes must therefore change
 * together. GONE children take no space. The layout-params overrides give every child
 * MarginLayoutParams, which the casts in both passes rely on.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right (right to left in RTL), starting a new line when the next
 * child doesn't fit the width.
 */
public class LineWrapLayout extends ViewGroup {
    public LineWrapLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width has no limit, so all children fall on one line.
        final int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width or height counts as used, so each child is measured against the whole spec;
            // row bookkeeping happens only in this loop.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Because lineWidth must be above 0, a child wider than maxWidth gets a row of its
            // own. Example with maxWidth 100 and widths 60, 50, 120: the 60 opens row one. 60+50
            // passes 100, so the 50 opens row two, and 50+120 passes it again, so the 120 sits
            // alone on row three.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            // The widest row seen so far becomes the content width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which no wrap has closed; with no visible children the height stays
        // 0.
        height += lineHeight;
        // resolveSize caps the size at the spec's limit under AT_MOST and uses the spec's size
        // under EXACTLY.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
            final int b) {
        final boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        final int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > 0 && x + childWidth > width) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // In RTL, x counts from the right edge. With width 200, no padding, x 0, childWidth 50
            // and leftMargin 5, left is 155, so the first child sits at the right.
            final int left = rtl ? getPaddingLeft() + width - x - childWidth + lp.leftMargin
                    : getPaddingLeft() + x + lp.leftMargin;
            final int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
            x += childWidth;
            // Row height includes vertical margins, as in onMeasure.
            lineHeight = Math.max(lineHeight,
                    child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * With the overrides below, XML, default and converted params all become MarginLayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(final LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(final LayoutParams p) {
        // ViewGroup converts params that fail this check through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
