package com.android.messaging.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of a CustomHeaderViewPager: it makes its view and names its tab.
 */
public interface CustomHeaderPagerViewHolder {
    /**
     * The pager adds the returned view only if it has no parent.
     */
    View getView(ViewGroup container);

    CharSequence getPageTitle(Context context);
}
