/*
 * Holds one shared instance with at most one snack bar on screen. show first dismisses the current
 * bar, adds the new root view to the window's content frame and posts a delayed dismissal. dismiss
 * cancels that posted call and detaches the view. The delayed call is a single runnable field, so
 * every show restarts the timeout.
 */
package com.android.messaging.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one snack bar at a time over the content of its screen and takes it away after a while.
 */
public class SnackBarManager {
    private static SnackBarManager sInstance;

    /**
     * Bound to the main looper, so the timeout runs on the thread that may change views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance lets removeCallbacks find the posted call.
     */
    private final Runnable mDismissRunnable = this::dismiss;
    private SnackBar mCurrentSnackBar;

    public static synchronized SnackBarManager get() {
        if (sInstance == null) {
            sInstance = new SnackBarManager();
        }
        return sInstance;
    }

    public SnackBar.Builder newBuilder(final View parentView) {
        return new SnackBar.Builder(this, parentView);
    }

    /**
     * The snack bar goes into the window's content frame, at its bottom, its top, or just above
     * the placement's anchor.
     */
    void show(final SnackBar snackBar) {
        dismiss();
        // If the content frame is not a FrameLayout, nothing is added and no timeout is posted.
        final View content = snackBar.mParentView.getRootView().findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, snackBar.mShowFromTop ? Gravity.TOP : Gravity.BOTTOM);
        if (snackBar.mPlacement != null && snackBar.mPlacement.mAnchorView != null) {
            final int[] anchor = new int[2];
            final int[] frame = new int[2];
            snackBar.mPlacement.mAnchorView.getLocationInWindow(anchor);
            content.getLocationInWindow(frame);
            // The margin is the distance from the anchor's top to the frame's bottom. With a frame
            // at window y 100 of height 1000 and an anchor at y 900, the offset is 800 and the
            // margin 200. A negative result, for an anchor below the frame, becomes 0.
            params.bottomMargin = Math.max(0, content.getHeight() - (anchor[1] - frame[1]));
        }
        ((FrameLayout) content).addView(snackBar.getRootView(), params);
        mCurrentSnackBar = snackBar;
        mHandler.postDelayed(mDismissRunnable, SnackBar.DEFAULT_DURATION);
    }

    public void dismiss() {
        // Cancelled first, so a timeout left from an earlier show can't remove a later bar.
        mHandler.removeCallbacks(mDismissRunnable);
        if (mCurrentSnackBar != null) {
            final View view = mCurrentSnackBar.getRootView();
            // The view may already be detached, for instance when its window's views were removed.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mCurrentSnackBar = null;
        }
    }
}
