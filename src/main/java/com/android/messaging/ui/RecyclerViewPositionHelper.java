/*
 * Finds visible item positions by checking the laid-out children against the scroll axis, so it
 * doesn't depend on the layout manager's type. The layout manager is captured once at creation,
 * and a later setLayoutManager on the view is not seen.
 */
package com.android.messaging.ui;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the visible item positions of a RecyclerView whatever its layout manager.
 */
public class RecyclerViewPositionHelper {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewPositionHelper(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Null when none is set yet, in which case the methods return 0 or NO_POSITION.
        mLayoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getItemCount() {
        return mLayoutManager == null ? 0 : mLayoutManager.getItemCount();
    }

    /**
     * Returns the adapter position of the last item that is at least partly visible, or
     * RecyclerView.NO_POSITION.
     */
    public int findLastVisibleItemPosition() {
        if (mLayoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        // The vertical axis is used when the manager scrolls vertically; otherwise the horizontal
        // one is.
        final OrientationHelper helper = mLayoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(mLayoutManager)
                : OrientationHelper.createHorizontalHelper(mLayoutManager);
        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // Scans from the highest child index down and returns the first child that overlaps the
        // area inside padding. The comparisons are strict, so with end 1000 a child spanning 1000
        // to 1100 doesn't count.
        for (int i = mLayoutManager.getChildCount() - 1; i >= 0; i--) {
            final View child = mLayoutManager.getChildAt(i);
            if (helper.getDecoratedStart(child) < end && helper.getDecoratedEnd(child) > start) {
                // Can itself be NO_POSITION when the child's adapter position isn't known.
                return mRecyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
