/*
 * Builds a rating card entirely in code: a rounded card holding a title and a row of three
 * icon-and-label items, sized from dp fields. A single touch listener on the row hit-tests the
 * finger against the items. While the finger moves, it lifts and colours the item under it. On
 * release, the first time only, it reports the chosen item's position plus one to action. A theme
 * controller can be supplied later through onThemeChanged, but the card and text colours are fixed
 * while the view is being constructed.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * Three-choice rating card: one touch gesture picks poor, average or great and reports it once, as
 * 1, 2 or 3, through action.
 */
internal class ChatRatingView(context: Context) : FrameLayout(context), ChatThemeController.ThemeChangeListener {

    /**
     * Null until onThemeChanged is called; only backgroundColorCard reads it.
     */
    private var themeController: ChatThemeController? = null

    /**
     * Set when the first rating is reported and never reset, so each view instance submits at most
     * one rating.
     */
    private var ratingSubmitted = false

    /**
     * When true, the active item gets a solid background and an item that loses the highlight is
     * reset to transparent, which makes the hit areas visible.
     */
    var debug = false

    /**
     * Receives 1, 2 or 3; when it is null at release, the rating is still marked as submitted, so
     * a listener set later never receives that gesture's value.
     */
    var action: ((Int) -> Unit)? = null

    /**
     * Computed during construction, when themeController is still null, so this contrast colour is
     * based on the white fallback.
     */
    private val titleColor = ColorUtils2.contrastColor(backgroundColorCard)
    /**
     * The same value as titleColor; it is the label colour of every item that is not active.
     */
    private val defaultColor =
        ColorUtils2.contrastColor(backgroundColorCard)
    /**
     * Only an active item's label takes one of these colours; the title and the other labels keep
     * defaultColor.
     */
    private val selectedColors = arrayOf(
        ThemeColorRegistry.colorRedBis,
        ThemeColorRegistry.colorAmber,
        ThemeColorRegistry.colorGreenBis
    )

    /**
     * Size and spacing fields are in dp and are read only while init builds the views, so changing
     * them afterwards has no effect on what is shown.
     */
    var iconSize = 70
    /**
     * Each item's icon box is square at this size, with the icon at its bottom centre, so any
     * excess over iconSize lies above and beside the icon.
     */
    var iconContainerSize = 80

    var titleMarginHorizontal = 30
    var titleContainerMarginVertical = 10

    var buttonsContainerPaddingHorizontal = 10
    var buttonsContainerPaddingVertical = 10

    var mainContainerPaddingHorizontal = 10
    var mainContainerPaddingVertical = 10

    var marginHorizontal = 10
    var marginVertical = 10

    /**
     * Converted to pixels in buildCard and applied as the card's corner radius.
     */
    var cardRadius = 7

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so every property
     * above already holds its default when buildCard runs here.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        buildCard()
    }

    /**
     * The card fills the width, wraps its content height and is inset on every side by
     * marginHorizontal and marginVertical.
     */
    private fun buildCard() {
        val card = HcOptRoundCardView(context)
        val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mh = dpToPx(card.context, marginHorizontal)
        val mv = dpToPx(card.context, marginVertical)
        lp.setMargins(mh, mv, mh, mv)
        card.layoutParams = lp
        card.radius = dpToPx(card.context, cardRadius).toFloat()
        card.applyCorners()
        card.setCardBackgroundColor(backgroundColorCard)
        card.addView(buildContent())
        addView(card)
    }

    /**
     * Falls back to white until onThemeChanged supplies a controller; the card colour is applied
     * once in buildCard and is not refreshed on later theme changes.
     */
    private val backgroundColorCard get() =
        themeController?.getColor("chatArea.additionalMessagesBackgroundColor") ?: Color.WHITE

    /**
     * Stacks the title above the rating row inside the main container padding.
     */
    private fun buildContent(): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val ph = dpToPx(root.context, mainContainerPaddingHorizontal)
        val pv = dpToPx(root.context, mainContainerPaddingVertical)
        root.setPadding(ph, pv, ph, pv)
        root.addView(buildTitle())
        root.addView(
            buildRatingRow()
        )
        return root
    }

    /**
     * The title uses titleColor, which is fixed at construction, so a later theme change does not
     * recolour it.
     */
    private fun buildTitle(): TextView {
        val tv = AppCompatTextView(context)
        val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mh = dpToPx(context, titleMarginHorizontal)
        val mv = dpToPx(context, titleContainerMarginVertical)
        lp.setMargins(mh, mv, mh, mv)
        tv.layoutParams = lp
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            15f
        )
        tv.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        tv.typeface = ResourcesCompat.getFont(tv.context, R.font.open_sans_semi_bold)
        tv.setText(R.string.hc_rating_title)
        tv.setTextColor(titleColor)
        return tv
    }

    /**
     * Only stores the controller; nothing is rebuilt or recoloured, so the new colour appears only
     * where backgroundColorCard is read afterwards.
     */
    override fun onThemeChanged(themeController: ChatThemeController) {
        this.themeController = themeController
    }

    /**
     * Builds the horizontal row of three items and attaches the touch handling that drives both
     * the highlight and the rating.
     */
    private fun buildRatingRow(): View {
        val container = LinearLayout(context)
        container.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.orientation = LinearLayout.HORIZONTAL
        // CENTER already includes CENTER_HORIZONTAL, so the combined gravity centres the items
        // both horizontally and vertically.
        container.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        // One params object is shared by all three items: width 0 with weight 1 splits the row
        // into equal thirds.
        val childLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        childLayoutParams.weight = 1f

        val ph = dpToPx(container.context, buttonsContainerPaddingHorizontal)
        val pv = dpToPx(container.context, buttonsContainerPaddingVertical)
        // No top padding, so the row sits directly under the title's bottom margin.
        container.setPadding(ph, 0, ph, pv)

        // Child order fixes the rating value: index 0 is poor (1), 1 is average (2), 2 is great
        // (3), and it matches the order of selectedColors.
        container.addView(buildRatingItem(
            childLayoutParams,
            R.drawable.ic_hc_rating_sad,
            R.string.hc_chat_rating_values_poor,
        ))
        container.addView(buildRatingItem(
            childLayoutParams,
            R.drawable.ic_hc_rating_indifferent,
            R.string.hc_chat_rating_values_average,
        ))
        container.addView(buildRatingItem(
            childLayoutParams,
            R.drawable.ic_hc_rating_happiness,
            R.string.hc_chat_rating_values_great,
        ))
        // Touches are handled on the row rather than per item, so dragging across items moves the
        // highlight without separate click handlers.
        container.setOnTouchListener(RatingTouchListener())
        return container
    }

    /**
     * Builds one item as a vertical stack: a square icon box with the icon inside, then a centred
     * label 6dp below it. updateItemState depends on this shape: it treats the TextView child as
     * the label and the first child of the nested ViewGroup as the icon.
     */
    private fun buildRatingItem(
        items: LinearLayout.LayoutParams,
        iconResId: Int,
        textResId: Int
    ): View {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = items
        container.gravity = Gravity.CENTER_HORIZONTAL
        // This local shadows the property, which is why the property is read here as
        // this.iconSize.
        val iconSize = dpToPx(container.context, this.iconSize)
        val containerSize = dpToPx(container.context, iconContainerSize)
        val iconView = AppCompatImageView(container.context)
        // These FrameLayout params are what let the gravity place the icon at the bottom centre of
        // its box.
        iconView.layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).also {
            it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        iconView.setImageResource(iconResId)
        val iconContainer = FrameLayout(container.context)
        iconContainer.layoutParams =
            FrameLayout.LayoutParams(containerSize, containerSize)
        iconContainer.addView(iconView)
        val textView = AppCompatTextView(container.context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.open_sans_regular)
        textView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setText(textResId)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(defaultColor)
        container.addView(iconContainer)
        container.addView(textView)
        // The cast is valid because the text view was given FrameLayout params, which are
        // MarginLayoutParams.
        val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(0, dpToPx(container.context, 6), 0, 0)
        return container
    }

    /**
     * Tracks the item under the finger; selectedView is cleared on every up or cancel.
     */
    private inner class RatingTouchListener : OnTouchListener {

        /**
         * The item currently shown as active, or null when none is.
         */
        private var selectedView: View? = null

        override fun onTouch(
            v: View,
            event: MotionEvent,
        ): Boolean {
            // Touch coordinates are in the row's own space, which is the same space as the
            // children's left, top, right and bottom, so hit tests compare them directly.
            val container = v as? ViewGroup ?: return false
            val eventX = event.x
            val eventY = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // isPointInside returns false for a null selection, so the first event of a
                    // gesture always goes on to the hit test.
                    val insideSelected = isPointInside(selectedView, eventX, eventY)
                    // Returning false while still inside the current item skips re-highlighting
                    // and keeps the lift animation from restarting on each move.
                    if (selectedView != null && insideSelected) return false
                    // Gives -1 when the point falls in padding or between items; getChildAt(-1)
                    // then yields null, leaving nothing selected.
                    val itemIndex = container.children.indexOfFirst {
                        (it.left <= eventX &&
                                eventX <= it.right &&
                                it.top <= eventY &&
                                eventY <= it.bottom)
                    }
                    // The previous item is reset before the new one is lifted, so at most one item
                    // is shown as active.
                    updateItemState(
                        view = selectedView,
                        isActive = false,
                        index = itemIndex,
                    )
                    selectedView = container.getChildAt(itemIndex)
                    updateItemState(
                        view = selectedView,
                        isActive = true,
                        index = itemIndex,
                    )
                    // Returning true consumes ACTION_DOWN, which keeps the MOVE and UP events of
                    // the same gesture coming to this listener.
                    return true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {

                    // The rating is taken only on ACTION_UP; an interrupted gesture just clears
                    // the highlight.
                    val index = container.indexOfChild(selectedView)
                    // ratingSubmitted makes the view report only once; later gestures still
                    // animate but never call action again.
                    if (event.action == MotionEvent.ACTION_UP && index >= 0 && !ratingSubmitted) {
                        // Maps position to rating: index 0 gives 1 and index 2 gives 3, so lifting
                        // the finger over the middle item reports 2.
                        action?.let { it.invoke(index + 1) }
                        ratingSubmitted = true
                    }
                    // An index of -1 is enough here because the inactive branch never reads the
                    // index.
                    updateItemState(
                        view = selectedView,
                        isActive = false,
                        index = -1,
                    )
                    selectedView = null
                    // Called on the rating view itself, not on the row, after every release or
                    // cancel, whether or not a rating was taken.
                    performClick()
                    return false
                }
                else -> return false
            }

        }

        /**
         * Applies or removes the active look on one item; a null view or one that is not a
         * ViewGroup is ignored, which covers a failed hit test.
         */
        private fun updateItemState(
            view: View?,
            isActive: Boolean,
            index: Int,
        ) {
            if (view !is ViewGroup) return
            if (isActive) {
                if (debug) view.setBackgroundColor(Color.parseColor("#fffff000"))
                view.children.forEach {
                    if (it is TextView) {
                        // The active label switches to the same semi-bold font the title uses.
                        it.typeface = ResourcesCompat.getFont(view.context, R.font.open_sans_semi_bold)
                        // getOrNull guards an index of -1 or one beyond the three colours, leaving
                        // the text colour unchanged.
                        selectedColors.getOrNull(index)?.let { color -> it.setTextColor(color) }
                    }
                    if (it is ViewGroup) {
                        if (it.childCount > 0) {
                            // Lifts the icon inside its 80dp box by 15 px (not dp), which stays
                            // within the 10dp spare height above the 70dp icon on typical
                            // densities.
                            it.getChildAt(0).animate().translationY(-15f)
                                .setDuration(300)
                                .start()
                        }
                    }
                }
            } else {
                if (debug) view.setBackgroundColor(Color.TRANSPARENT)
                view.children.forEach {
                    if (it is TextView) {
                        // The inactive look restores the regular font and defaultColor, the same
                        // settings buildRatingItem first gave the label.
                        it.typeface = ResourcesCompat.getFont(view.context, R.font.open_sans_regular)
                        it.setTextColor(defaultColor)
                    }
                    if (it is ViewGroup) {
                        if (it.childCount > 0) {
                            val child = it.getChildAt(0)
                            // Cancels any running lift first, so the reset starts from the icon's
                            // current offset instead of fighting it.
                            child.animate().cancel()
                            child.animate().translationY(0f)
                                .setDuration(300)
                                .start()
                        }
                    }
                }
            }
        }

        /**
         * Both edges count as inside, as in the hit test in onTouch, so a point on the edge two
         * items share keeps the current selection.
         */
        private fun isPointInside(view: View?, eventX: Float, eventY: Float): Boolean {
            if (view == null) return false
            return (view.left <= eventX &&
                    eventX <= view.right &&
                    view.top <= eventY &&
                    eventY <= view.bottom)
        }

    }

    /**
     * The width spec passes through unchanged, so only the height handling differs from
     * FrameLayout's own measuring.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Children are measured with the parent's specs before the frame measures itself.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only the size is kept; passing it on without mode bits makes the spec read as
        // UNSPECIFIED.
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // the bare height size is handed on as the spec, without its mode bits
        super.onMeasure(widthMeasureSpec, desiredHeight)
    }
}
