/*
 * A ViewPager that adds nothing beyond the two standard view constructors, so it can be built in
 * code or inflated from XML.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view pager of the media picker's tabs.
 */
public class PagingAwareViewPager extends ViewPager {
    public PagingAwareViewPager(final Context context) {
        super(context);
    }

    public PagingAwareViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
