/*
 * Static helpers that move between fragments inside a tab through FragmentManager transactions.
 * The two tab-setup methods add a fragment to a container and can push it onto that tab's stack in
 * the map. addShowHideFragment opens a new screen over the current one and hides the current one.
 * replaceFragment swaps a screen in place, and popBackFragment removes the top screen and shows
 * the one below. Those last three first call willBeHidden on the outgoing fragment, commit with
 * state loss allowed, and then run pending transactions at once, so the change has been applied
 * when they return.
 */
package com.android.messaging.util;

import android.text.BidiFormatter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;

import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FragmentUtils {
    public static void addInitialTabFragment(final FragmentManager fm,
                                      final Map<String, Stack<Fragment>> fragmentStacks,
                                      final String tabTag, final Fragment targetFragment,
                                      int barIndex, final boolean isShownFirst) {
        // Only a fragment shown first is pushed onto the tab's stack. The map must already hold a
        // stack for tabTag, because a missing key gives null and push then throws.
        if (isShownFirst) {
            final Stack<Fragment> fragmentStack = fragmentStacks.get(tabTag);
            fragmentStack.push(targetFragment);
        }
        fm.beginTransaction().add(barIndex, targetFragment).commit();
    }

    public static void addAdditionalTabFragment(final FragmentManager fm,
                                      final Map<String, Stack<Fragment>> fragmentStacks,
                                      final String tabTag, final Fragment targetFragment,
                                      final Fragment currentFragment,
                                      int barIndex, final boolean isShownFirst) {
        if (isShownFirst) {
            final Stack<Fragment> fragmentStack = fragmentStacks.get(tabTag);
            fragmentStack.push(targetFragment);
        }
        // Adding the new fragment and hiding the current one in a single transaction keeps both
        // attached, so the hidden one can be shown again later.
        fm.beginTransaction().add(barIndex, targetFragment).show(targetFragment).hide(currentFragment).commit();
    }

    public static void addShowHideFragment(final FragmentManager fm,
                                           final List<BaseFragment> fragmentStack,
                                           final String tabTag, final BaseFragment targetFragment,
                                           final BaseFragment currentFragment,
                                           int barIndex, boolean needAnimation) {
        // The tag is the tab tag followed by the list's current size, so a tab tagged "tab" with 2
        // entries gives "tab2". The list is only read here.
        String id = tabTag + fragmentStack.size();
        currentFragment.willBeHidden();
        final FragmentTransaction transaction = fm.beginTransaction();
        if (needAnimation) {
            final boolean isRightToLeftLayout = BidiFormatter.getInstance().isRtlContext();
            // In a right-to-left layout the left and right slide sets trade places, so the screen
            // moves in the mirrored direction. The four arguments are enter, exit, pop-enter and
            // pop-exit.
            if (isRightToLeftLayout) {
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit,
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit);
            } else {
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit);
            }
        }
        transaction.add(barIndex, targetFragment, id).show(targetFragment).hide(currentFragment)
                .commitAllowingStateLoss();
        // Running the queue at once means the new fragment is added and findable by its tag before
        // the caller goes on.
        fm.executePendingTransactions();
    }

    public static void replaceFragment(final FragmentManager fm, BaseFragment targetFragment, BaseFragment removeFragment, int barIndex) {
        targetFragment.setBarIndex(removeFragment.getBarIndex());
        removeFragment.willBeHidden();
        final String tag = removeFragment.getTag();
        fm.beginTransaction().add(barIndex, targetFragment, tag).remove(removeFragment)
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void popBackFragment(final FragmentManager fm, BaseFragment targetFragment, BaseFragment removeFragment, boolean needAnimation) {
        removeFragment.willBeHidden();
        final FragmentTransaction transaction = fm.beginTransaction();
        if (needAnimation) {
            final boolean isRightToLeftLayout = BidiFormatter.getInstance().isRtlContext();
            if (isRightToLeftLayout) {
                // The two-argument form sets only the enter and exit animations. Each branch uses
                // the slide set that the matching push did not use for entering.
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit);
            } else {
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit);
            }
        }
        transaction.remove(removeFragment).show(targetFragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
        // willBeDisplayed is called only if the target reports it has been created. By this point
        // the show has already been applied by executePendingTransactions.
        if (targetFragment.isFragmentCreated()) {
            targetFragment.willBeDisplayed();
        }
    }
}
