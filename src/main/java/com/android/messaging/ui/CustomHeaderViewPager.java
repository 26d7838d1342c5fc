/*
 * Stacks a tab strip over a ViewPager, both inflated from a layout, and fills the pager from an
 * array of view holders. Each holder supplies its page's view and its tab title. The pager has no
 * adapter until setViewHolders runs, and that method binds the strip to the pager only after
 * setting the adapter.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;

/**
 * A ViewPager under a row of tab titles, whose pages are given as view holders.
 */
public class CustomHeaderViewPager extends LinearLayout {
    private final ViewPager mViewPager;
    private final ViewPagerTabs mTabstrip;

    public CustomHeaderViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_header_view_pager, this, true);
        mViewPager = findViewById(R.id.pager);
        mTabstrip = findViewById(R.id.tab_strip);
        // Height 0 with weight 1 gives the pager all the height left under the tab strip in this
        // vertical layout.
        mViewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setViewHolders(final CustomHeaderPagerViewHolder[] viewHolders) {
        // The array is captured rather than copied; its length fixes the page count.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewHolders.length;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                final View view = viewHolders[position].getView(container);
                // A holder may hand back a view that is already attached, and adding a view that
                // has a parent throws IllegalStateException.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                // The view itself serves as the page key, which isViewFromObject and destroyItem
                // depend on.
                return view;
            }

            @Override
            public void destroyItem(final ViewGroup container, final int position, final Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(final View view, final Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return viewHolders[position].getPageTitle(getContext());
            }
        });
        // Must follow setAdapter so the strip reads the new pages and their titles.
        mTabstrip.setViewPager(mViewPager);
    }

    /**
     * A height of 0 hides the tab titles, e.g. when there is a single page.
     */
    public void setViewPagerTabHeight(final int tabHeight) {
        mTabstrip.getLayoutParams().height = tabHeight;
        // GONE also frees the strip's space, so the pager's weight takes the full height.
        mTabstrip.setVisibility(tabHeight == 0 ? GONE : VISIBLE);
    }

    public void setCurrentItem(final int position) {
        mViewPager.setCurrentItem(position);
    }
}
