/*
 * Builds and shows a bubble with an arrow that sits next to a target view and holds a view
 * supplied by the caller. ViewTooltip.on starts a builder whose setters write straight into a
 * single TooltipView, so each call changes the bubble that show will display. show adds that view
 * to the window's android.R.id.content frame and posts showAt, which positions it, applies the
 * shadow and runs the enter animation. onDraw paints the rounded bubble and its arrow from the
 * same fields. close runs the exit animation, after which closeNow detaches the view and calls the
 * hide listener.
 */
package com.android.messaging.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A bubble with an arrow that points at a view of the screen and shows a custom view in it. It
 * sits over the window's content until it is clicked (when clickToHide), times out (autoHide) or
 * is closed.
 */
public class ViewTooltip {

    public enum Position {
        TOP,
        BOTTOM
    }

    public interface TooltipAnimation {
        void animateEnter(View view, Animator.AnimatorListener listener);

        void animateExit(View view, Animator.AnimatorListener listener);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    private final View mTargetView;
    private final TooltipView mTooltipView;

    /**
     * The bubble is created at once with the fragment's context; requireContext throws if the
     * fragment is not attached.
     */
    private ViewTooltip(final Fragment fragment, final View targetView) {
        mTargetView = targetView;
        mTooltipView = new TooltipView(fragment.requireContext());
    }

    public static ViewTooltip on(final Fragment fragment, final View targetView) {
        return new ViewTooltip(fragment, targetView);
    }

    /**
     * Adds view as a child of the bubble; if called twice, both views stay in the bubble.
     */
    public ViewTooltip customView(final View view) {
        mTooltipView.addView(view);
        return this;
    }

    public ViewTooltip position(final Position position) {
        mTooltipView.mPosition = position;
        return this;
    }

    public ViewTooltip color(final int color) {
        mTooltipView.mPaint.setColor(color);
        return this;
    }

    public ViewTooltip shadowColor(final int shadowColor) {
        mTooltipView.mShadowColor = shadowColor;
        return this;
    }

    public ViewTooltip withShadow(final boolean withShadow) {
        mTooltipView.mWithShadow = withShadow;
        return this;
    }

    /**
     * A duration of 0 turns auto-hide off, because showAt schedules a close only for a positive
     * duration.
     */
    public ViewTooltip autoHide(final boolean autoHide, final long duration) {
        mTooltipView.mAutoHideDuration = autoHide ? duration : 0;
        return this;
    }

    public ViewTooltip clickToHide(final boolean clickToHide) {
        // Passing false removes the click listener, so clicks no longer close the bubble.
        mTooltipView.setOnClickListener(clickToHide ? v -> mTooltipView.close() : null);
        return this;
    }

    public ViewTooltip corner(final int corner) {
        mTooltipView.mCorner = corner;
        return this;
    }

    public ViewTooltip arrowWidth(final int arrowWidth) {
        mTooltipView.mArrowWidth = arrowWidth;
        return this;
    }

    public ViewTooltip arrowHeight(final int arrowHeight) {
        mTooltipView.mArrowHeight = arrowHeight;
        return this;
    }

    public ViewTooltip distanceWithView(final int distance) {
        mTooltipView.mDistanceWithView = distance;
        return this;
    }

    public ViewTooltip animation(final TooltipAnimation animation) {
        mTooltipView.mAnimation = animation;
        return this;
    }

    public ViewTooltip onHide(final ListenerHide listenerHide) {
        mTooltipView.mListenerHide = listenerHide;
        return this;
    }

    /**
     * The tooltip is placed once the target and the bubble have been laid out.
     */
    public TooltipView show() {
        // The bubble goes into the content frame, and all its translations are measured from that
        // frame. If the content view is not a FrameLayout, nothing is added and the returned view
        // is never shown.
        final View content = mTargetView.getRootView().findViewById(android.R.id.content);
        if (content instanceof FrameLayout) {
            ((FrameLayout) content).addView(mTooltipView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Posted to the bubble's queue so that placement, which reads getWidth and getHeight,
            // runs after the view was added rather than during this call.
            mTooltipView.post(() -> mTooltipView.showAt(mTargetView, content));
        }
        return mTooltipView;
    }

    /**
     * The bubble itself. The builder sets its package-private fields, and showAt and onDraw read
     * them.
     */
    public static class TooltipView extends FrameLayout {
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        Position mPosition = Position.BOTTOM;
        int mShadowColor;
        boolean mWithShadow;
        long mAutoHideDuration;
        int mCorner;
        int mArrowWidth;
        int mArrowHeight;
        int mDistanceWithView;
        TooltipAnimation mAnimation = new TooltipAnimation() {
            @Override
            public void animateEnter(final View view, final Animator.AnimatorListener listener) {
                view.setAlpha(0);
                view.animate().alpha(1f).setListener(listener);
            }

            @Override
            public void animateExit(final View view, final Animator.AnimatorListener listener) {
                view.animate().alpha(0f).setListener(listener);
            }
        };
        ListenerHide mListenerHide;

        TooltipView(final Context context) {
            super(context);
            // A FrameLayout skips onDraw by default; this turns drawing on so the bubble shape is
            // painted.
            setWillNotDraw(false);
        }

        void showAt(final View target, final View content) {
            final int[] targetLocation = new int[2];
            final int[] contentLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            content.getLocationInWindow(contentLocation);
            // The target's top relative to the content frame, because the bubble's translation
            // applies inside that frame.
            final int top = targetLocation[1] - contentLocation[1];
            // The padding reserves the arrow strip on the side facing the target, where onDraw
            // puts the arrow. Example for TOP: target top 500, bubble height 80, arrowHeight 10
            // and distance 4 give a translation of 500 - 80 - 10 - 4 = 406.
            if (mPosition == Position.TOP) {
                setPadding(0, 0, 0, mArrowHeight);
                setTranslationY(top - getHeight() - mArrowHeight - mDistanceWithView);
            } else {
                setPadding(0, mArrowHeight, 0, 0);
                setTranslationY(top + target.getHeight() + mDistanceWithView);
            }
            // Centres the bubble on the target horizontally, with a floor of 0 on the left.
            // Example: target x 20, target width 40, bubble width 100 give 20 + (40 - 100) / 2 =
            // -10, which becomes 0.
            setTranslationX(Math.max(0, targetLocation[0] - contentLocation[0] + (target.getWidth() - getWidth()) / 2f));
            if (mWithShadow) {
                // Switches the view to a software layer so the paint's shadow layer is drawn
                // around the path; the blur radius is half the corner radius.
                setLayerType(LAYER_TYPE_SOFTWARE, mPaint);
                mPaint.setShadowLayer(mCorner / 2f, 0, 0, mShadowColor);
            }
            // The listener is null, so nothing waits for the enter animation to end.
            mAnimation.animateEnter(this, null);
            if (mAutoHideDuration > 0) {
                // The auto-hide delay starts when the bubble is placed, not when show was called.
                postDelayed(this::close, mAutoHideDuration);
            }
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            final boolean top = mPosition == Position.TOP;
            // For TOP, the arrow strip is at the bottom and the arrow points down at the target;
            // for BOTTOM, it is at the top. The rounded rectangle fills the rest of the height.
            final float bubbleTop = top ? 0 : mArrowHeight;
            final float bubbleBottom = top ? getHeight() - mArrowHeight : getHeight();
            final float middle = getWidth() / 2f;
            mPath.reset();
            mPath.addRoundRect(new RectF(0, bubbleTop, getWidth(), bubbleBottom), mCorner, mCorner, Path.Direction.CW);
            // The arrow is a triangle centred horizontally. Its base lies on the bubble edge
            // facing the target, and its tip lies on the view's outer edge.
            mPath.moveTo(middle - mArrowWidth / 2f, top ? bubbleBottom : bubbleTop);
            mPath.lineTo(middle, top ? getHeight() : 0);
            mPath.lineTo(middle + mArrowWidth / 2f, top ? bubbleBottom : bubbleTop);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            super.onDraw(canvas);
        }

        public void close() {
            // The view is removed only when the exit animation ends; the default exit animation
            // fades alpha to 0 first.
            mAnimation.animateExit(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    closeNow();
                }
            });
        }

        public void closeNow() {
            // Does nothing, and calls no listener, when the bubble is already detached. So a click
            // followed by the auto-hide close calls onHide only once.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
                if (mListenerHide != null) {
                    mListenerHide.onHide(this);
                }
            }
        }
    }
}
