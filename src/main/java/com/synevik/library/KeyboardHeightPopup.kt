package com.synevik.library

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Watches the window of the root view and reports the soft keyboard's height: the part of the
 * screen below the window's visible frame.
 */
internal class KeyboardHeightPopup(
    private val context: Context,
    private val windowManager: WindowManager,
    private val rootView: WeakReference<View>,
    private val listener: KeyboardListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface KeyboardListener {
        fun onKeyboardChanged(keyboardHeight: Int, isKeyboardOpen: Boolean, isLandscape: Boolean)
    }

    /**
     * -1 never equals a measured height, which is at least 0, so the first layout always reports.
     */
    private var lastHeight = -1

    init {
        // Registered at construction; release() must be called to take the listener off the tree.
        rootView.get()?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() = checkKeyboardHeight()

    fun checkKeyboardHeight() {
        // Does nothing once the root view has been collected.
        val root = rootView.get() ?: return
        // The real size includes the system bars, so a navigation bar also shows as a bottom
        // inset.
        val screen = Point().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealSize(it) }
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // E.g. screen 2400 and visible bottom 1500 give 900, over 2400 / 5 = 480, so it counts as
        // open.
        val height = (screen.y - visible.bottom).coerceAtLeast(0)
        // Only a change in height is reported.
        if (height == lastHeight) return
        lastHeight = height
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        listener.onKeyboardChanged(height, height > screen.y / KEYBOARD_MIN_SCREEN_PART, isLandscape)
    }

    fun release() {
        rootView.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    private companion object {
        // A bottom inset under a fifth of the screen is the navigation bar, not a keyboard.
        const val KEYBOARD_MIN_SCREEN_PART = 5
    }
}
