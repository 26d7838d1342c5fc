package com.android.messaging.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that tracks created fragments by position with weak references so they can be
 * looked up later.
 */
public class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept aligned index for index with createdFragments; addItem and removeItem change both lists
     * together.
     */
    private final List<FragmentItem> createFromFragments; // index is position

    private final ArrayList<WeakReference<Fragment>> createdFragments;

    private WeakReference<ViewGroup> mContainer;

    public SmartFragmentStatePagerAdapter(
            FragmentManager fm, Context ctx, List<FragmentItem> src) {
        // Only the fragment on screen reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        createFromFragments = src;
        createdFragments = new ArrayList<>();
        for (int i = 0; i < src.size(); ++i) {
            // One empty slot per page so set(position) in instantiateItem never goes past the end.
            createdFragments.add(new WeakReference<Fragment>(null));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list yields null instead of throwing; a non-empty list still needs a valid
        // position.
        return createFromFragments.size() > 0 ? createFromFragments.get(position).getFragment() : null;
    }

    public void addItem(final FragmentItem fragmentItem, final int position) {
        createFromFragments.add(position, fragmentItem);
        createdFragments.add(position, new WeakReference<Fragment>(null));
        boolean forceRefresh = false;
        // Inserting at the last index shifts nothing, so no fragment needs destroying.
        if (position < createdFragments.size() - 1) {
            // do it only when insert to the left of last position
            Fragment stashFragment = getCreatedFragment(position + 1);
            // mContainer is set only by instantiateItem; before the first page is created this
            // line would throw.
            if (stashFragment != null && mContainer.get() != null) {
                // the fragment shifted right of the new item is destroyed at the inserted position
                destroyItem(mContainer.get(), position, stashFragment);
                forceRefresh = true;
            }
        }
        // Pages are rebuilt after both lists have been changed.
        notifyDataSetChanged();
        if (forceRefresh) {
            mContainer.get();
        }
    }

    /**
     * Removes the item at the given position.
     * @param index index of item in fragment collection.
     */
    public void removeItem(final int index) {
        createFromFragments.remove(index);
        // Removed at the same index as above to keep the two lists aligned.
        createdFragments.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return createFromFragments != null ? createFromFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return createFromFragments.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps the latest container so addItem can destroy pages outside this call.
        mContainer = new WeakReference<>(container);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // always override / set new WeakReference instance
        createdFragments.set(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }

    /**
     * Set the currently selected page.
     *
     * @param container The containing View in which page change will take place.
     * @param position The new selected page position.
     * @param object The object representing the new selected page.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Get the fragment (if exists) at the specified position.
     * @param position The position to retrieve the fragment.
     * @return The fragment if it exists or null.
     */
    public Fragment getCreatedFragment(int position) {
        // Null when the fragment was never created or has been collected.
        return createdFragments.get(position).get();
    }

    /**
     * Get the fragment instance already been created, if not call {@code getItem} to prepare a
     * new one
     * @param position The position to retrieve the fragment.
     * @return The fragment if it exists or prepare a new one based on position
     */
    public Fragment getCreatedOrPreparedFragment(int position) {
        Fragment result = getCreatedFragment(position);
        // A fragment from getItem here is not recorded in createdFragments.
        return result == null ? getItem(position) : result;
    }
}
