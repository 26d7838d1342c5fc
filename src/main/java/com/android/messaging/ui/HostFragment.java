/*
 * Hosts a stack of child fragments for one tab in the hosted_fragment container. newInstance keeps
 * the first child in a field and the tab name in the arguments. onCreateView reads the tab name
 * and places that child once, without history. onViewCreated clears the field so a later view
 * recreation adds nothing. replaceFragment either stacks a child by showing and hiding through
 * FragmentUtils or replaces the container outright.
 */
package com.android.messaging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.messaging.R;
import com.android.messaging.util.FragmentUtils;

import java.util.List;

public class HostFragment extends BackStackFragment {

    private static final String EXTRA_VALUE = "extra_value";
    public BaseFragment initialFragment;
    public String currentTab;

    public HostFragment() {
    }

    public static HostFragment newInstance(BaseFragment initialFragment, String tabName) {
        HostFragment hostFragment = new HostFragment();
        // The first child lives only in memory, so a fragment the system recreates through the
        // empty constructor starts with it null and adds no child.
        hostFragment.initialFragment = initialFragment;
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_VALUE, tabName);
        hostFragment.setArguments(arguments);
        return hostFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.host_fragment, container, false);
        // Must be read before replaceFragment, which uses the tab name in fragment tags.
        currentTab = getArguments().getString(EXTRA_VALUE);
        if (initialFragment != null) {
            replaceFragment(initialFragment, null, false, false);
            initialFragment = null;
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialFragment = null;
    }

    public void replaceFragment(BaseFragment fragment, List<BaseFragment> fragmentList, boolean shouldUseHistory, boolean isLandscape) {
        if (shouldUseHistory) {
            // With history on, fragmentList must be non-empty: its size becomes the new bar index
            // and its last element is the fragment being hidden.
            fragment.setBarIndex(fragmentList.size());
            FragmentUtils.addShowHideFragment(getChildFragmentManager(), fragmentList, currentTab, fragment, fragmentList.get(fragmentList.size() - 1), R.id.hosted_fragment, isLandscape);
        } else {
            getChildFragmentManager().
                    beginTransaction().
                    replace(R.id.hosted_fragment, fragment, currentTab + 0).
                    commit();
        }
    }
}
