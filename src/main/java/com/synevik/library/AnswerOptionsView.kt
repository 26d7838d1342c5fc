/*
 * Renders a bot's answer choices as tappable inflated buttons and forwards taps to one registered
 * listener. setItems clears the layout, then either stacks every option vertically at the trailing
 * edge or places at most two options side by side in equal-width columns. Button background and
 * text colours come from the theme controller delivered through onThemeChanged. Without a
 * controller the background is null and the default main colour is used. Detaching drops the
 * controller, so buttons built afterwards use the defaults until a theme arrives again.
 */
package com.synevik.library

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.ChatMessage.BotOption

class AnswerOptionsView : LinearLayout, ChatThemeController.ThemeChangeListener {

    /**
     * Set only by onThemeChanged and cleared on detach. It is read each time a button is created,
     * so a later theme change does not restyle buttons already added.
     */
    private var themeController: ChatThemeController? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Every call removes the previous children first, so repeated calls do not pile up buttons. An
     * empty list leaves no buttons, but the orientation and divider settings are still applied.
     */
    fun setItems(data: List<BotOption>, type: AnswerLayoutType) {
        removeAllViews()
        when (type) {
            AnswerLayoutType.OPTION_SELECTION -> addItemsVertically(data)
            AnswerLayoutType.BOOLEAN -> addItemsHorizontally(data)
            else -> {}
        }
    }


    private fun addItemsVertically(data: List<BotOption>) {
        orientation = VERTICAL
        gravity = Gravity.END
        data.forEach { answerItem ->
            createAnswerView(answerItem, false, Gravity.CENTER or Gravity.END)
                .apply {
                    // Wrap-content sizing makes each option only as wide as its label, and the END
                    // gravity set above pushes it to the trailing edge.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.also { addView(it) }
        }
        // The divider is an invisible spacer, and SHOW_DIVIDER_MIDDLE puts a 10 dp gap only
        // between options, never before the first or after the last.
        setDividerDrawable(createDivider(context.dpToPx(10)))
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun addItemsHorizontally(data: List<BotOption>) {
        orientation = HORIZONTAL
        gravity = Gravity.START
        // Only the first two options are shown and any extra ones are dropped. A single option
        // takes the whole row.
        data.take(2).forEach { answerItem ->
            createAnswerView(answerItem, true, Gravity.CENTER)
                .apply {
                    id = generateViewId()
                    // With weight 1f on each child, two buttons split the row evenly around the 15
                    // dp gap. Single-line ellipsizing keeps a long label from growing a button
                    // taller than its neighbour.
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }.also { addView(it) }
        }
        setDividerDrawable(createDivider(context.dpToPx(15)))
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    // Transparent drawable used only as spacing between items
    private fun createDivider(size: Int): Drawable {
        return ShapeDrawable().apply {
            setBounds(0, 0, size, size)
            // LinearLayout takes the divider's intrinsic width as the gap in a horizontal layout
            // and its intrinsic height in a vertical one. Alpha 0 keeps the shape from drawing.
            intrinsicWidth = size
            intrinsicHeight = size
            alpha = 0
        }
    }


    /**
     * The view is inflated without attaching, so the caller can set layout params before addView.
     * The click handler captures this item, so a tap reports the option rather than the view.
     */
    private fun createAnswerView(item: BotOption, ellipsizeText: Boolean, textGravity: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_hc_answer_item, this, false).apply {
            background = getBackgroundItem()
            findViewById<TextView>(R.id.hc_title).apply {
                setTextColor(getTextColor())
                text = item.getLabel()
                setGravity(textGravity)
                if (ellipsizeText) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
            setOnClickListener {
                onAnswerItemClicked(item, it)
            }
        }
    }

    private fun getBackgroundItem(): Drawable? = themeController?.createButtonBackground()
    /**
     * Falls back to the registry default when no theme controller has been delivered.
     */
    private fun getMainColor(): Int = themeController?.getMainColor() ?: ThemeColorRegistry.DEFAULT_MAIN_COLOR
    private fun getTextColor(): ColorStateList = createTextColors(getMainColor())

    /**
     * ColorStateList picks the first state set that matches, so enabled+pressed must come before
     * plain enabled. Disabled text uses the main colour at half alpha.
     */
    private fun createTextColors(mainColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )

        val colors = intArrayOf(
            ColorUtils2.toPressedColor(mainColor),
            mainColor,
            ColorUtils2.withAlpha(mainColor, .5f)
        )
        return ColorStateList(states, colors)
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        this.themeController = themeController
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        themeController = null
    }


    /**
     * Holds a single listener. Setting another one replaces it, and null stops click delivery.
     */
    private var itemClickListener: OnAnswerClickListener? = null

    interface OnAnswerClickListener {
        fun onAnswerClick(item: BotOption)
    }

    private fun onAnswerItemClicked(item: BotOption, view: View) {
        itemClickListener?.onAnswerClick(item)
    }

    fun setListener(listener: OnAnswerClickListener?) {
        this.itemClickListener = listener
    }

    enum class AnswerLayoutType {
        OPTION_SELECTION,
        BOOLEAN
    }
}
