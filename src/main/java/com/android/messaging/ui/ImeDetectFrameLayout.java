package com.android.messaging.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.messaging.util.UiUtils;

/**
 * Root layout that tells its activity when the height it gets changes, as it does when the soft
 * keyboard opens or closes.
 */
public class ImeDetectFrameLayout extends FrameLayout {
    /**
     * -1 so the first measure always reports.
     */
    private int mLastHeight = -1;

    public ImeDetectFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only changes are reported; repeated measures at the same height send nothing.
        if (height != mLastHeight) {
            mLastHeight = height;
            final Activity activity = UiUtils.getActivity(getContext());
            // Other activities get no notice.
            if (activity instanceof BugleActionBarActivity) {
                ((BugleActionBarActivity) activity).onDisplayHeightChanged(height);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
