package com.synevik.library

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Child-fragment navigation of the SDK's screens: each replace goes on the back stack under its
 * tag, so the current tag is the top back stack entry's name.
 */
internal object FragmentHelper {

    fun replaceFragment(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String,
        @AnimRes animIn: Int = 0,
        @AnimRes animOut: Int = 0
    ) {
        // The same pair also serves the pop animations, so going back replays animIn and animOut;
        // 0 means no animation.
        fragmentManager.beginTransaction()
            .setCustomAnimations(animIn, animOut, animIn, animOut)
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Inline and reified with the same parameters as the plain overload, so a distinct JVM name is
     * needed to avoid a signature clash.
     */
    @JvmName("findFragmentOf")
    inline fun <reified T : Fragment> findFragment(fragmentManager: FragmentManager, tag: String): T? =
        fragmentManager.findFragmentByTag(tag) as? T

    fun findFragment(fragmentManager: FragmentManager, tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    fun popAll(fragmentManager: FragmentManager) {
        // A null name with INCLUSIVE pops every entry, and it runs at once, not on the next frame.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun getCurrentTag(fragmentManager: FragmentManager): String? {
        val count = fragmentManager.backStackEntryCount
        // The top entry is the last replace; null when the back stack is empty.
        return if (count > 0) fragmentManager.getBackStackEntryAt(count - 1).name else null
    }
}

/** Adds a fragment over the container's content under its tag. */
internal fun FragmentManager.addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String, @AnimRes animIn: Int, @AnimRes animOut: Int) {
    // Not added to the back stack, so getCurrentTag ignores it and Back does not remove it; no pop
    // animations are set.
    beginTransaction().setCustomAnimations(animIn, animOut).add(containerId, fragment, tag).commit()
}
