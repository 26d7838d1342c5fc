package com.android.messaging.ui;

import androidx.fragment.app.Fragment;

/**
 * A page of SmartFragmentStatePagerAdapter: its fragment and the title of its tab.
 */
public class FragmentItem {
    private final Fragment fragment;
    private final String title;

    /**
     * Both values are kept as given, with no null check.
     */
    public FragmentItem(final Fragment fragment, final String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
