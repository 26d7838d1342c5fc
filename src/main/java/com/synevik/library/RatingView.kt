/*
 * Shows a rating prompt: an uppercase title above a row of three icon buttons, each a FrameLayout
 * wrapping an image. Selection is driven by one touch listener on the row, which hit-tests touch
 * points against the row's children instead of using per-button click listeners. Pressing enlarges
 * the touched icon, and releasing commits a 1-based rating, reports it through onRatingSelected
 * and dims the other buttons. setCheckedId applies a rating from outside without invoking the
 * callback, and passing it null rebuilds the whole layout. The listener is created with the row,
 * replaced on attach and dropped on detach.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.synevik.library.core.options.theme.HCChatAreaTheme

@SuppressLint("ViewConstructor")
internal class RatingView(
    context: Context,
    theme: HCChatAreaTheme,
    private val onRatingSelected: (Int) -> Unit,
) : LinearLayout(context) {

    /**
     * 1-based rating of the chosen button, or -1 when none; the touch listener turns it into a
     * child index by subtracting one.
     */
    var selectedIndex: Int = -1
        private set

    /**
     * These dimension fields are dp values that dpToPx converts only while views are built. The
     * init block builds the views at construction, so later changes show only after a rebuild
     * through setCheckedId(null).
     */
    var iconSize: Int = 48

    var iconContainerSize: Int = 90

    var titleMarginHorizontal: Int = 8

    var titleContainerMarginVertical: Int = 10

    var buttonsContainerPaddingHorizontal: Int = 0

    var buttonsContainerPaddingVertical: Int = 10

    var mainContainerPaddingVertical: Int = 10

    var marginHorizontal: Int = 18

    var marginVertical: Int = 0

    var cardRadius: Int = 4

    /**
     * Not applied as this view's background, which is transparent; it only feeds the title's text
     * color.
     */
    private val backgroundColor = theme.additionalMessagesBackgroundColor

    private val textColor = ColorUtils2.getContrastColor(backgroundColor)

    /**
     * The buttons row, kept so attach, detach and setCheckedId can reach its children.
     */
    private var ratingContainer: View? = null

    private var touchListener: RatingTouchListener? = null

    private var selectionPending: Boolean = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        minimumHeight = context.dpToPx(56)
        initViews()
    }

    private fun initViews() {
        buildLayout()
    }

    private fun buildLayout() {
        val buttonsRow = createButtonsRow()
        // Assigned before adding so a rebuild from resetSelection points this field at the new
        // row.
        ratingContainer = buttonsRow
        addView(createTitleView())
        addView(buttonsRow)
    }

    private fun createTitleView(): TextView {
        val margin = context.dpToPx(titleContainerMarginVertical)
        return AppCompatTextView(context).apply {
            layoutParams =
                LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    weight = 1f
                    setMargins(0, margin, 0, margin)
                }
            textSize = 16f
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)
            isAllCaps = true
            setText(R.string.hc_rating_title_block)
            setTextColor(this@RatingView.textColor)
        }
    }

    private fun createButtonsRow() = LinearLayout(context).apply {
        val margin = context.dpToPx(marginVertical)
        layoutParams =
            LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { setMargins(0, margin, 0, margin) }
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        val horizontalPadding = context.dpToPx(buttonsContainerPaddingHorizontal)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        addView(createIconButton(R.drawable.ic_hc_rating_sad))
        addView(createIconButton(R.drawable.ic_hc_rating_indifferent))
        addView(createIconButton(R.drawable.ic_hc_rating_happiness))
        // Stored in touchListener so setCheckedId can highlight through it.
        RatingTouchListener().also {
            touchListener = it
            setOnTouchListener(it)
        }
    }

    /**
     * Drops every child and builds a fresh title and row, which also discards the scale and alpha
     * states of the old buttons; onRatingSelected is not called.
     */
    private fun resetSelection() {
        selectedIndex = -1
        removeAllViews()
        buildLayout()
    }

    private fun createIconButton(iconRes: Int): View {
        val iconSizePx = context.dpToPx(iconSize)
        val buttonSizePx = context.dpToPx(iconContainerSize)
        val margin = context.dpToPx(titleMarginHorizontal)
        val image =
            AppCompatImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(iconSizePx, iconSizePx, Gravity.CENTER)
                setImageResource(iconRes)
            }
        return FrameLayout(context).apply {
            layoutParams =
                LayoutParams(buttonSizePx, buttonSizePx).apply {
                    setMargins(margin, 0, margin, 0)
                }
            addView(image)
            // Marks icon buttons; findChildAt only treats children carrying this tag as pressable.
            tag = BUTTON_TAG_CHILD
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh instance replaces the one from createButtonsRow, so re-attaching after a detach
        // restores touch handling.
        touchListener = RatingTouchListener()
        ratingContainer?.setOnTouchListener(touchListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener and nulling the field means setCheckedId only records the value
        // while detached, with no highlight.
        ratingContainer?.setOnTouchListener(null)
        touchListener?.reset()
        touchListener = null
    }

    /**
     * Rating is 1-based, so 2 highlights child index 1, the middle icon. If getChildAtOrNull
     * yields null, selectedIndex is still stored.
     */
    fun setCheckedId(rating: Int?) {
        if (rating == null) {
            resetSelection()
            return
        }
        selectedIndex = rating
        val group = ratingContainer as? ViewGroup ?: return
        val child = group.getChildAtOrNull(rating - 1) ?: return
        touchListener?.highlightChild(group, child)
    }

    private inner class RatingTouchListener : OnTouchListener {

        private var pressedView: View? = null

        /**
         * Moves the press to whichever tagged button contains the point, shrinking the previously
         * pressed one.
         */
        private fun findChildAt(container: ViewGroup, x: Float, y: Float) {
            val hitIndex = container.children.indexOfFirst { child ->
                x in child.left.toFloat()..child.right.toFloat() &&
                    y in child.top.toFloat()..child.bottom.toFloat()
            }
            // indexOfFirst gives -1 when the point misses every button, and getChildAt returns
            // null for that index, so nothing becomes pressed.
            val childFound: View? = container.getChildAt(hitIndex)
            val indexInParent = container.indexOfChild(pressedView)
            // The previous press stays enlarged if it is the currently selected button.
            if (indexInParent != getCurrentIndex()) setActive(pressedView, false)
            pressedView = null
            childFound?.run {
                if (tag == BUTTON_TAG_CHILD) {
                    pressedView = this
                    setActive(pressedView, true)
                }
            }
        }

        private fun getCurrentIndex() = selectedIndex - 1

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val container = v as? ViewGroup ?: return false
            val x = event.x
            val y = event.y
            when (event.action) {
                // Returning true claims the gesture so that MOVE, UP and CANCEL reach this
                // listener.
                MotionEvent.ACTION_DOWN -> {
                    pressedView = null
                    findChildAt(container, x, y)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // indexOfChild returns -1 when nothing is pressed, so a release outside every
                    // button selects nothing.
                    val indexInParent = container.indexOfChild(pressedView)
                    if (indexInParent >= 0) {
                        // Read before selectIndex so the old selection can be shrunk. With
                        // selectedIndex 1 and a release on the third button, indexInParent is 2,
                        // selectedIndex becomes 3, onRatingSelected(3) fires, child 2 grows and
                        // child 0 shrinks.
                        val previousIndex = getCurrentIndex()
                        selectIndex(indexInParent)
                        onRatingSelected(selectedIndex)
                        setActive(pressedView, true)
                        setActive(container.getChildAtOrNull(previousIndex), false)
                        selectionPending = true
                        dimOthers(container, pressedView)
                        // Lets accessibility services see the tap as a click.
                        pressedView?.performClick()
                    }
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    val expanded = pressedView
                    // Moving inside the pressed button changes nothing; leaving it reruns the hit
                    // test, which can shift the press or clear it.
                    if (expanded != null && expanded.containsPoint(x, y)) return false
                    findChildAt(container, x, y)
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    val indexInParent = container.indexOfChild(pressedView)
                    // A cancelled press shrinks back unless it is the selected button; with no
                    // selection, the press is forgotten.
                    if (indexInParent >= 0 && getCurrentIndex() != indexInParent) {
                        setActive(container.getChildAtOrNull(indexInParent), false)
                    }
                    if (getCurrentIndex() < 0) pressedView = null
                    return false
                }

                else -> return false
            }
        }

        private fun selectIndex(index: Int) {
            selectedIndex = index + 1
        }

        /**
         * Used by setCheckedId. It scales the whole button container, whereas setActive scales the
         * image inside it, and then dims the rest.
         */
        fun highlightChild(container: ViewGroup, child: View?) {
            child?.let(::scaleUp)
            dimOthers(container, child)
        }

        private fun scaleUp(view: View) {
            // Cancelling first keeps an unfinished animation from fighting the new target scale.
            view.animate().cancel()
            view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(220).start()
        }

        private fun scaleDown(view: View) {
            view.animate().cancel()
            view.animate().scaleX(1f).scaleY(1f).setDuration(220).start()
        }

        private fun dimOthers(container: ViewGroup, keepVisible: View?) {
            // The kept button is restored to full opacity at once, while the others fade to half
            // over 220 ms.
            keepVisible?.alpha = 1f
            repeat(container.childCount) { index ->
                val child = container.getChildAt(index)
                if (child != keepVisible) {
                    child.animate().cancel()
                    child.animate().alpha(0.5f).setDuration(220).start()
                }
            }
        }

        private fun setActive(currentView: View?, isActive: Boolean) {
            // Null or non-group views are ignored; only ImageView children are scaled.
            val child = currentView as? ViewGroup ?: return
            if (isActive) {
                child.children.forEach { if (it is ImageView) scaleUp(it) }
            } else {
                child.children.forEach { if (it is ImageView) scaleDown(it) }
            }
        }

        /**
         * Uses the view's bounds in its parent's coordinates, which match the event coordinates
         * because the listener sits on that parent.
         */
        private fun View.containsPoint(x: Float, y: Float): Boolean {
            return x in left.toFloat()..right.toFloat() && y in top.toFloat()..bottom.toFloat()
        }

        fun reset() {
            pressedView = null
        }
    }

    private companion object {
        const val BUTTON_TAG_CHILD = "child_tag"
    }
}
