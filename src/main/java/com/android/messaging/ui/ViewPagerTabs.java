/*
 * Builds one equal-width TextView per adapter page inside a LinearLayout that scrolls
 * horizontally, and links the tabs and the pager both ways. Tapping a tab calls setCurrentItem,
 * and the pager's onPageSelected marks the matching tab. setViewPager must run after the pager has
 * its adapter, because the tabs are built from the adapter's count and titles at that moment.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The row of tab titles over a ViewPager; a tap on a title turns the pager to its page.
 */
public class ViewPagerTabs extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabStrip;
    private ViewPager mPager;

    public ViewPagerTabs(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // With few tabs, the strip is stretched to the full width so that the weighted tabs share
        // it.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        mPager = pager;
        mPager.addOnPageChangeListener(this);
        mTabStrip.removeAllViews();
        final PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // A width of 0 with weight 1 splits the width evenly; for example, 3 tabs across 900
            // pixels get 300 each.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the current tab now, since no page-change event fires for the page already shown.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(final int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Exactly one tab is selected, and any selected-state styling on the tab follows from
            // that.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
