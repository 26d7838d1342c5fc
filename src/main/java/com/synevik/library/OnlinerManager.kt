/*
 * Creates small online-status indicator views on top of a FrameLayout and keeps them in a
 * SparseArray keyed by position so they can be updated later. Indicators are built in a task
 * posted to the parent, so one added with addOnliner exists only after the parent's message queue
 * runs. Until then, setOnlineAt for that position does nothing. setColors affects only indicators
 * created after it is called.
 */
package com.synevik.library

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.synevik.library.utils.views.toolbar.avatar_view.HCOnlineView

internal class OnlinerManager(private val parentView: FrameLayout) {

    private val context: Context = parentView.context
    private var defaultBorderColor = ThemeColorRegistry.colorWhite
    private var centerColor = ThemeColorRegistry.colorGreen
    private var borderColor = defaultBorderColor

    private val onlinerViews = SparseArray<HCOnlineView>()
    private var online = true

    fun setColors(borderColor: Int, centerColor: Int) {
        this.borderColor = borderColor
        this.centerColor = centerColor
    }

    fun setOnlineAt(isOnline: Boolean, position: Int) {
        onlinerViews.get(position)?.a(isOnline, online)
    }

    fun setOnline(isOnline: Boolean) {
        online = isOnline
        for (i in 0 until onlinerViews.size()) {
            onlinerViews.keyAt(i).also {
                val view = onlinerViews.valueAt(i)
                if (isOnline) {
                    view.c()
                } else {
                    view.a()
                }
            }
        }
    }

    fun addOnliner(view: View?, position: Int) {
        parentView.post {
            val onlinerView = createOnlinerView(view)
            onlinerViews.put(position, onlinerView)
            parentView.addView(onlinerView)
        }
    }

    fun clear() = onlinerViews.clear()

    private fun createOnlinerView(anchorView: View?): HCOnlineView {
        val view = HCOnlineView(context)

        view.id = View.generateViewId()
        view.tag = "HCOnliner"
        view.a(defaultBorderColor, borderColor, centerColor)

        if (anchorView != null) {
            // The cast throws if the anchor's layout params are not margin params. The anchor's
            // measured width is read, so the anchor must already have been measured for the offset
            // to be meaningful.
            val anchorParams = anchorView.layoutParams as ViewGroup.MarginLayoutParams
            val size = view.context.dimensionPixelSize(R.dimen.hc_onliner_size)
            val params = FrameLayout.LayoutParams(size, size, Gravity.TOP)

            // Place the indicator at the anchor's top edge, 3.2/5 of its width from its left margin
            val leftMargin = anchorParams.leftMargin + ((anchorView.measuredWidth * (3.2)) / 5).toInt()
            // For example, a left margin of 16 and a width of 50 give 16 + 32 = 48 px from the
            // parent's left edge.
            params.setMargins(leftMargin, dpToPx(view.context, 0), 0, 0)
            view.layoutParams = params
        } else {
            Logger.d("e3", "parentView is null")
        }

        return view
    }
}
