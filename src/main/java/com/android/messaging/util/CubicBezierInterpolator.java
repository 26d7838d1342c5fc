package com.android.messaging.util;

import android.view.animation.PathInterpolator;

/**
 * Animation timing along the cubic Bezier curve from (0, 0) to (1, 1) with the two given control
 * points.
 */
public class CubicBezierInterpolator extends PathInterpolator {
    /**
     * Control x values outside 0..1 can make the curve turn back in x, which PathInterpolator
     * rejects with IllegalArgumentException.
     */
    public CubicBezierInterpolator(final float x1, final float y1, final float x2, final float y2) {
        super(x1, y1, x2, y2);
    }
}
