package com.android.messaging.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.messaging.R;
import com.android.messaging.util.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose screens are BaseFragments. With tabs, each tab is a HostFragment holding a stack
 * of fragments, root first and the one on screen last; without tabs, a pushed fragment replaces
 * the content and goes on the back stack.
 */
public class BaseFragmentsActivity extends BugleActionBarActivity implements BaseFragment.FragmentInteractionCallback {
    /**
     * Maps a tab key to its stack, with the root at index 0 and the fragment on screen last. Each
     * entry is filled lazily by getFragmentStack.
     */
    protected final Map<String, List<BaseFragment>> fragmentStacks = new HashMap<>();
    protected String currentTab;

    /**
     * The host of the given tab, or null where the activity has no tabs.
     */
    protected HostFragment getHostFragment(final String tab) {
        // In this class there is never a host, so showFragmentOrActivity replaces the content and
        // popFragment always returns false.
        return null;
    }

    public String getCurrentTab() {
        return currentTab;
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * A host recreated by the system keeps its child fragments but not this map, so the stack is
     * rebuilt from the host's children in the order they were added.
     */
    protected List<BaseFragment> getFragmentStack(final String tab) {
        List<BaseFragment> stack = fragmentStacks.get(tab);
        if (stack == null) {
            stack = new ArrayList<>();
            final HostFragment host = getHostFragment(tab);
            // Child fragments are read only from an added host. Otherwise the stack starts empty.
            if (host != null && host.isAdded()) {
                for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof BaseFragment) {
                        stack.add((BaseFragment) fragment);
                    }
                }
            }
            // The list is cached, so later pushes and pops through the returned list are what
            // later calls see.
            fragmentStacks.put(tab, stack);
        }
        return stack;
    }

    public BaseFragment getRootFragmentByTab(final String tab) {
        final List<BaseFragment> stack = getFragmentStack(tab);
        return stack.isEmpty() ? null : stack.get(0);
    }

    public BaseFragment getCurrentDisplayedFragment() {
        final List<BaseFragment> stack = getFragmentStack(currentTab);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public boolean isCurrentFragment(final BaseFragment fragment, final String tab, final HostFragment hostFragment) {
        final List<BaseFragment> stack = getFragmentStack(tab);
        // Compares by identity. True only for the exact instance on top of the tab's stack.
        return !stack.isEmpty() && stack.get(stack.size() - 1) == fragment;
    }

    @Override
    public void showFragmentOrActivity(final BaseFragment fragment) {
        final HostFragment host = getHostFragment(currentTab);
        final List<BaseFragment> stack = getFragmentStack(currentTab);
        // With no host, or an empty stack, the push replaces the whole content and goes on the
        // activity's back stack. commitAllowingStateLoss avoids a throw after state is saved, but
        // the change may be lost if the activity is recreated.
        if (host == null || stack.isEmpty()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            return;
        }
        // The host swaps fragments before the push, so the stack it receives still ends with the
        // fragment being covered.
        host.replaceFragment(fragment, stack, true, fragment.enterExitAnimated());
        stack.add(fragment);
        // its onStart ran before it was on the stack
        if (fragment.isResumed()) {
            fragment.willBeDisplayed();
        }
    }

    /**
     * An intent is started for a result delivered to the target fragment (or this activity); a
     * fragment is pushed with the target set to receive its result.
     */
    @Override
    public void showFragmentOrActivityWithResult(final Intent intent, final BaseFragment fragment,
            final int requestId, final BaseFragment fragmentResultTarget) {
        if (intent != null) {
            if (fragmentResultTarget != null) {
                // Starting from the fragment routes the result to that fragment's
                // onActivityResult.
                fragmentResultTarget.startActivityForResult(intent, requestId);
            } else {
                startActivityForResult(intent, requestId);
            }
        } else if (fragment != null) {
            if (fragmentResultTarget != null) {
                // requestId becomes the target request code, so the pushed fragment reports its
                // result to fragmentResultTarget under that id.
                fragment.setTargetFragment(fragmentResultTarget, requestId);
            }
            showFragmentOrActivity(fragment);
        }
    }

    /**
     * Puts the fragment in place of the one on screen, at the same depth of the tab.
     */
    public void replaceCurrentFragment(final BaseFragment fragment, final int requestCode, final BaseFragment target) {
        if (target != null) {
            fragment.setTargetFragment(target, requestCode);
        }
        final HostFragment host = getHostFragment(currentTab);
        final List<BaseFragment> stack = getFragmentStack(currentTab);
        if (host == null || stack.isEmpty()) {
            showFragmentOrActivity(fragment);
            return;
        }
        // Swaps the top fragment inside the host's container, and the list's top slot is
        // overwritten to match. The depth stays the same.
        FragmentUtils.replaceFragment(host.getChildFragmentManager(), fragment, stack.get(stack.size() - 1), R.id.hosted_fragment);
        stack.set(stack.size() - 1, fragment);
    }

    /**
     * Takes the top fragment off the current tab; false when only the root is left.
     */
    protected boolean popFragment() {
        final HostFragment host = getHostFragment(currentTab);
        final List<BaseFragment> stack = getFragmentStack(currentTab);
        // At least two entries are needed so the root is never popped. A false return lets
        // onBackPressed fall through to the activity default.
        if (host == null || stack.size() < 2) {
            return false;
        }
        // The top is removed from the list first, so the fragment brought back is the new last
        // entry.
        final BaseFragment removed = stack.remove(stack.size() - 1);
        FragmentUtils.popBackFragment(host.getChildFragmentManager(), stack.get(stack.size() - 1), removed, removed.enterExitAnimated());
        return true;
    }

    @Override
    public void onBackPressed() {
        final BaseFragment current = getCurrentDisplayedFragment();
        // A fragment whose toolbar config disables back swallows the press entirely, with no pop
        // and no finish.
        if (current != null && current.getToolBarConfig() != null && current.getToolBarConfig().disabledBack) {
            return;
        }
        if (!popFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentWillBeDisplayed(final BaseFragment source) {
        // Every fragment coming on screen rebuilds the menu and the action bar for itself.
        invalidateActionBar();
    }

    @Override
    public void onFragmentWillBeHidden(final BaseFragment source) {
    }

    @Override
    public void showHideBottomNavigation(final boolean showOverride) {
    }
}
