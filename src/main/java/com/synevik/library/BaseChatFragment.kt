/*
 * A base fragment for chat screens that hosts child fragments, runs a fixed setup sequence once
 * its view exists, and routes the system back action through its child back stack. A back-stack
 * listener keeps the back callback enabled only while more than one child entry exists, so back
 * pops children until just the root remains and then reaches the activity.
 */
package com.synevik.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseChatFragment : Fragment(), KoinComponent {

    interface ChildActionListener {
        fun onAction()
    }

    /**
     * Dependencies injected through KoinComponent resolve from ConfigHolder.koin.
     */
    override fun getKoin(): Koin {
        return ConfigHolder.koin
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With two child entries back pops one; with one entry the callback disables itself
            // before forwarding, so the activity's dispatcher passes the event on rather than
            // calling this callback again.
            if (canPopChild()) {
                popChildFragment()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    open fun setBackPressEnabled(enabled: Boolean) {
        // Registration is tied to the view lifecycle owner, so this may only be called once the
        // view has been created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        backPressCallback.isEnabled = enabled
    }

    protected val scopeModel: ChatThemeController by inject()

    open fun onBackStackEmpty() {}

    open fun onBackStackChanged() {
        updateBackPressCallback()
    }

    protected open fun preInit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
        preInit()
        initView()
        bindData()
    }

    abstract fun initView()
    abstract fun bindData()

    open fun canPopChild(): Boolean = childFragmentManager.backStackEntryCount > 1

    open fun popChildFragment() {
        childFragmentManager.popBackStackImmediate()
        if (childFragmentManager.backStackEntryCount < 1) {
            onBackStackEmpty()
        }
    }

    open fun updateBackPressCallback() {
        // Posting to the main looper reads the entry count after the back-stack change has
        // settled.
        Handler(Looper.getMainLooper()).post {
            backPressCallback.isEnabled = canPopChild()
        }
    }
}
