/*
 * Reserves space in place of the soft keyboard. The view starts hidden, becomes visible with the
 * keyboard's height when a KeyboardHeightPopup reports the keyboard open, and hides when it
 * closes. Attaching to a window watches the root view, and detaching releases the watcher.
 * setNewHeight never applies less than 250 dp and caches the last height it set.
 */
package com.synevik.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import java.lang.ref.WeakReference

open class UnderKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rootLayout: View? = null
    private var keyboardWatcher: KeyboardHeightPopup? = null
    /**
     * Already set by init, because the height is zero before layout; it is used whenever a
     * non-positive height is requested.
     */
    private var cachedHeight: Int? = null

    /**
     * If true, UnderKeyboardView will subscribe to keyboard events
     */
    var attachedToKeyboardEvents: Boolean = true

    init {
        if (layoutParams == null) {
            // A view has no layout params until a parent assigns them, so this supplies a
            // full-width default.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, getDefaultHeight())
        }
        visibility = View.GONE
        setNewHeight(getDefaultHeight())
    }

    private fun getDefaultHeight(): Int {
        return dpToPx(context, 250)
    }


    private fun setNewHeight(requestedHeight: Int) {

        // For example, if 250 dp is 700 px, show() before layout passes 0 and gets the cached
        // height, and a 300 px keyboard is raised to 700.
        val calculatedHeight = if (requestedHeight <= 0) {
            cachedHeight ?: dpToPx(context, 250)
        } else {
            requestedHeight
        }

        val newHeight = calculatedHeight.coerceAtLeast(dpToPx(context, 250))

        // Compares against the measured height, so no layout is requested when nothing would
        // change.
        if (height == newHeight)
            return

        val params = layoutParams
        params.height = newHeight
        // Reassigning the params is what requests a new layout; changing the field alone would
        // not.
        layoutParams = params
        cachedHeight = newHeight
    }

    fun releaseKeyboardWatcher() {
        if (keyboardWatcher != null) {
            keyboardWatcher!!.release()
            keyboardWatcher = null
        }
        rootLayout = null
    }

    fun hide() {

        visibility = View.GONE
    }

    fun isDisplayed(): Boolean = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
        // Passes the measured height, so a view that has never been laid out falls back to the
        // cached height.
        setNewHeight(height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // rootView is the top of this view's hierarchy, so the keyboard is watched across the
        // whole window content.
        setRoot(rootView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseKeyboardWatcher()
    }

    fun setRoot(chatRootLayout: View) {

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val keyboardListener: KeyboardHeightPopup.KeyboardListener =
            object : KeyboardHeightPopup.KeyboardListener {
                override fun onKeyboardChanged(
                    keyboardHeight: Int,
                    isKeyboardOpen: Boolean,
                    isLandscape: Boolean,
                ) {
                    // When disabled, events are ignored entirely and visibility and height stay as
                    // they are.
                    if (!attachedToKeyboardEvents) return

                    Logger.log("UnderKeyboardView", "keyboardHeight: $keyboardHeight, keyboardOpen: $isKeyboardOpen, isLandscape: $isLandscape")
                    visibility = if (isKeyboardOpen) View.VISIBLE else View.GONE
                    if (isKeyboardOpen) {
                        setNewHeight(keyboardHeight)
                    }
                }
            }
        rootLayout = chatRootLayout
        keyboardWatcher = KeyboardHeightPopup(
            context,
            windowManager,
            WeakReference(chatRootLayout),
            keyboardListener
        ).also {
            // Posted so the first check runs on the UI thread after the current pass, not during
            // attach.
            post { it.checkKeyboardHeight() }
        }
    }
}
