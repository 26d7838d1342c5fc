// Stand-in for ahbottomnavigation (served only pre-AndroidX): the bottom navigation bar, a FrameLayout that slides
// out of view and back, with a row of tabs (title over icon) that reports the tab the user picks.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class AHBottomNavigation extends FrameLayout {
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private LinearLayout tabs;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem;

    public AHBottomNavigation(Context context) {
        super(context);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideBottomNavigation(boolean withAnimation) {
        ViewCompat.animate(this).translationY(getHeight()).setDuration(withAnimation ? 300 : 0).start();
    }

    public void restoreBottomNavigation(boolean withAnimation) {
        ViewCompat.animate(this).translationY(0).setDuration(withAnimation ? 300 : 0).start();
    }

    public void addItem(AHBottomNavigationItem item) {
        if (tabs == null) {
            tabs = new LinearLayout(getContext());
            addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int position = tabs.getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(item.getTitle());
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, item.getDrawableRes(), 0, 0);
        tab.setSelected(position == currentItem);
        tab.setOnClickListener(v -> setCurrentItem(position, true));
        tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position, boolean useCallback) {
        final boolean wasSelected = position == currentItem;
        currentItem = position;
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        if (useCallback && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }
}
