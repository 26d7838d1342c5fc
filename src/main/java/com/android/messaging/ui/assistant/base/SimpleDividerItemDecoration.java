/*
 * Draws a divider over the RecyclerView's attached children after they are drawn. Each divider
 * sits at the child's bottom, or at its top for WHITE_MEDIUM_TOP. The width starts from the list's
 * padding and is narrowed by the left and right margins, mirrored in right-to-left contexts. A
 * weakly held SupportInterface can override the margins for listed child indexes. Filters can
 * limit drawing to one layout position or stop after a custom index, and can skip children
 * containing android.R.id.text1.
 */
package com.android.messaging.ui.assistant.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private DividerStyle style = DividerStyle.DEFAULT;
    private WeakReference<SimpleDividerItemDecoration.SupportInterface> supporter = new WeakReference<>(null);
    private int marginLeft, marginRight;
    private boolean showDividerOnHeaderFooter = true, showDividerOnSeeMore = true;
    private int customItemIndex = -1;
    private int firstFoundOnlyItemIndex = -1;

    /**
     * Only DARK_GREY and LIGHT_GREY have their own drawables; every other style uses the default
     * vertical divider. The style is still stored, so WHITE_MEDIUM_TOP changes where the divider
     * is placed.
     */
    public SimpleDividerItemDecoration(Context context, DividerStyle style) {
        this.style = style;
        switch (style) {
            default:
                mDivider = ContextCompat.getDrawable(context, R.drawable.divider_linear_layout_vertical);
                break;

            case DARK_GREY:
                mDivider = ContextCompat.getDrawable(context, R.drawable.divider_linear_layout_vertical_dark_grey);
                break;

            case LIGHT_GREY:
                mDivider = ContextCompat.getDrawable(context, R.drawable.divider_linear_layout_vertical_light_grey);
        }
    }

    /**
     * Leaves style at DEFAULT and picks the vertical or the horizontal divider drawable.
     */
    public SimpleDividerItemDecoration(Context context, boolean vertical) {
        mDivider = ContextCompat.getDrawable(context,
                vertical ? R.drawable.divider_linear_layout_vertical : R.drawable.divider_linear_layout_horizontal);
    }

    public void setSupporter(SimpleDividerItemDecoration.SupportInterface supporter) {
        // Held weakly, so the decoration does not keep the supporter alive. Once the supporter is
        // collected, the checks in onDrawOver see null and skip it.
        this.supporter = new WeakReference<>(supporter);
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public boolean isShowDividerOnHeaderFooter() {
        return showDividerOnHeaderFooter;
    }

    public void setShowDividerOnHeaderFooter(boolean showDividerOnHeaderFooter) {
        this.showDividerOnHeaderFooter = showDividerOnHeaderFooter;
    }

    public boolean isShowDividerOnSeeMore() {
        return showDividerOnSeeMore;
    }

    public void setShowDividerOnSeeMore(boolean showDividerOnSeeMore) {
        this.showDividerOnSeeMore = showDividerOnSeeMore;
    }

    public void setCustomItemIndex(int customItemIndex) {
        this.customItemIndex = customItemIndex;
    }

    public void setFirstFoundOnlyItemIndex(int firstFoundOnlyItemIndex) {
        this.firstFoundOnlyItemIndex = firstFoundOnlyItemIndex;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        BidiFormatter formatter = BidiFormatter.getInstance();
        boolean isRtl = formatter.isRtlContext();
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        // A margin applies only when it is positive and larger than the padding on the side it
        // replaces. In RTL the left margin moves the right edge and the right margin moves the
        // left edge. With width 1000, padding 16 and marginLeft 72, LTR gives left 72 and RTL
        // gives right 928.
        if (isRtl && ((marginLeft > 0) && (marginLeft > recyclerView.getPaddingRight()))) {
            right = recyclerView.getWidth() - marginLeft;
        } else if (!isRtl && ((marginLeft > 0) && (marginLeft > left))) {
            left = marginLeft;
        }

        if (isRtl && ((marginRight > 0) && (marginRight > left))) {
            left = marginRight;
        } else if (!isRtl && ((marginRight > 0) && (marginRight > recyclerView.getPaddingRight()))) {
            right = recyclerView.getWidth() - marginRight;
        }

        final int childCount = recyclerView.getChildCount();
        boolean found = false;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // When set, only the child at that layout position gets a divider.
            if (firstFoundOnlyItemIndex != -1 && firstFoundOnlyItemIndex != params.getViewLayoutPosition())
                continue;

            // stop once the custom item has been drawn or passed
            if (customItemIndex != -1 && (found || params.getViewLayoutPosition() > customItemIndex))
                break;
            // By default the divider lies inside the child's bottom edge: its bottom is the child
            // bottom plus the bottom margin, and its top is one intrinsic height above.
            // WHITE_MEDIUM_TOP starts it at the child top minus the top margin and extends it
            // downward.
            int dividerBottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            int dividerTop = dividerBottom - mDivider.getIntrinsicHeight();
            if (style == DividerStyle.WHITE_MEDIUM_TOP) {
                dividerTop = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            }

            if (style == DividerStyle.WHITE_MEDIUM_TOP) {
                dividerBottom = dividerTop + mDivider.getIntrinsicHeight();
            }

            if (supporter.get() != null) {
                SimpleDividerItemDecoration.SupportInterface supportInterface = supporter.get();
                supportInterface.getDividerItemsAdapter();
                try {
                    params.getViewLayoutPosition();
                    supportInterface.enabledSkipDividerOnItemBeforeHeader();
                } catch (ArrayIndexOutOfBoundsException e) {

                }
            }

            // When showDividerOnSeeMore is off, children that contain a view with
            // android.R.id.text1 get no divider.
            if (child.findViewById(android.R.id.text1) != null && !showDividerOnSeeMore) {
                continue;
            }

            int currentLeft = left;
            int currentRight = right;
            if (supporter.get() != null) {
                SimpleDividerItemDecoration.SupportInterface supportInterface = supporter.get();
                // The index i here is the child's position among the attached views, not its
                // adapter position.
                if (supportInterface.customIndexes() != null && !supportInterface.customIndexes().isEmpty() && supportInterface.customIndexes().contains(i)) {
                    currentLeft = supportInterface.customIndexesMarginLeft() != -1 ? supportInterface.customIndexesMarginLeft() : left;
                    currentRight = supportInterface.customIndexesMarginRight() != -1 ? recyclerView.getWidth() - supportInterface.customIndexesMarginRight() : right;
                }
            }

            // Marks that the child at index customItemIndex has drawn, so the next iteration
            // breaks.
            if (i == customItemIndex)
                found = true;
            mDivider.setBounds(currentLeft, dividerTop, currentRight, dividerBottom);
            mDivider.draw(c);
        }
    }

    public enum DividerStyle {
        DEFAULT,
        THICK,
        WHITE_MEDIUM_TOP,
        WHITE_MEDIUM,
        WHITE_MEDIUM_THICK,
        TRANSPARENT, DARK_GREY, LIGHT_GREY
    }

    /**
     * Implemented by the list's owner. customIndexes lists the child indexes whose divider uses
     * customIndexesMarginLeft and customIndexesMarginRight instead, where -1 keeps the default
     * edge and the right margin is measured from the list's right side.
     */
    public interface SupportInterface {
        IBaseItemsAdapter getDividerItemsAdapter();

        boolean enabledSkipDividerOnItemBeforeHeader();

        List<Integer> customIndexes();

        int customIndexesMarginLeft();

        int customIndexesMarginRight();
    }
}
