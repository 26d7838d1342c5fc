/*
 * Maps an animation fraction through a table of knots, clamping inputs outside 0 to 1.
 */
package com.synevik.library;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between values placed at evenly spaced points of the input range.
 */
abstract class PiecewiseInterpolator implements Interpolator {

    private final float[] knots;
    private final float step;

    public PiecewiseInterpolator(float[] knots) {
        this.knots = knots;
        step = 1f / (knots.length - 1);
    }

    @Override public float getInterpolation(float input) {
        if (input >= 1f) return 1f;
        if (input <= 0f) return 0f;
        // With knots {0, 0.5, 1} and input 0.75, idx = 1 and the result is 0.5 + 0.5 * 0.5 = 0.75;
        // min keeps idx + 1 in bounds.
        int idx = Math.min((int) (input * (knots.length - 1)), knots.length - 2);
        float lower = knots[idx];
        float upper = knots[idx + 1];
        float segmentFraction = (input - idx * step) / step;
        return lower + segmentFraction * (upper - lower);
    }

}
