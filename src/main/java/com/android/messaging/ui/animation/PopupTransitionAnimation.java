/*
 * The caller constructs the animation with a start rectangle and a view, optionally sets start and
 * stop callbacks, and then calls startAfterLayoutComplete. That call waits for a layout pass,
 * measures the view's on-screen end rectangle, and starts the animation on the view itself. Each
 * frame, applyTransformation draws the view scaled and shifted by the fraction of the start-to-end
 * difference that is still left, reaching no transform at the end.
 */
package com.android.messaging.ui.animation;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.android.messaging.util.UiUtils;

/**
 * Moves and scales a view from a start rectangle on screen to where it is laid out, e.g. a just
 * sent message from the compose box into the message list. The view is shown while it moves.
 */
public class PopupTransitionAnimation extends Animation {
    /**
     * Screen coordinates, the same space as the end rectangle from getMeasuredBoundsOnScreen.
     */
    private final Rect mStartRect;
    private final View mViewToAnimate;
    /**
     * Null until the layout callback runs; while it is null, no frame is transformed.
     */
    private Rect mEndRect;
    private Runnable mOnStartCallback;
    private Runnable mOnStopCallback;

    public PopupTransitionAnimation(final Rect startRect, final View viewToAnimate) {
        mStartRect = startRect;
        mViewToAnimate = viewToAnimate;
        setDuration(UiUtils.MEDIAPICKER_TRANSITION_DURATION);
        setInterpolator(UiUtils.DEFAULT_INTERPOLATOR);
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // The view is forced to full opacity as the animation starts, so a view held at
                // alpha 0 first appears at the start rectangle.
                mViewToAnimate.setAlpha(1f);
                if (mOnStartCallback != null) {
                    mOnStartCallback.run();
                }
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (mOnStopCallback != null) {
                    mOnStopCallback.run();
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
    }

    public void setOnStartCallback(final Runnable onStart) {
        mOnStartCallback = onStart;
    }

    public void setOnStopCallback(final Runnable onStop) {
        mOnStopCallback = onStop;
    }

    /** Starts once the view has been laid out, so its final place is known. */
    public void startAfterLayoutComplete() {
        UiUtils.doOnceAfterLayoutChange(mViewToAnimate, () -> {
            // Measured inside the layout callback, when the view's final on-screen bounds exist.
            mEndRect = UiUtils.getMeasuredBoundsOnScreen(mViewToAnimate);
            mViewToAnimate.startAnimation(PopupTransitionAnimation.this);
        });
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        // A zero width or height would divide by zero in the scale; skipping draws the view
        // untransformed at its laid-out place.
        if (mEndRect == null || mEndRect.width() == 0 || mEndRect.height() == 0) {
            return;
        }
        // Runs from 1 to 0: the full start offset on the first frame and no transform on the last.
        final float fraction = 1f - interpolatedTime;
        // For example, with a start width of 100 and an end width of 200, scaleX is 0.5 at time 0,
        // 0.75 at time 0.5, and 1 at the end.
        final float scaleX = 1f + fraction * (mStartRect.width() / (float) mEndRect.width() - 1f);
        final float scaleY = 1f + fraction * (mStartRect.height() / (float) mEndRect.height() - 1f);
        t.getMatrix().setScale(scaleX, scaleY);
        // The scale is about the view's top-left corner, and the translation then moves it by the
        // remaining part of the offset. For example, with a start left of 50 and an end left of
        // 150, the view is shifted by -100 at time 0 and by -50 at time 0.5.
        t.getMatrix().postTranslate(fraction * (mStartRect.left - mEndRect.left),
                fraction * (mStartRect.top - mEndRect.top));
    }
}
