package com.synevik.library.utils.views.optroundcardview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A card whose corners and top edge can be rounded one by one, so cards in a run look like one.
 */
class HcOptRoundCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    private var cornerRadius = radius

    fun applyCorners() {
        // Takes the radius set now as the one the corners are restored to.
        cornerRadius = radius
    }

    fun showCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        // Any rounded corner rounds all four, since CardView has a single radius; none rounded
        // sets it to 0.
        radius = if (topLeft || topRight || bottomLeft || bottomRight) cornerRadius else 0f
    }

    /** Keeps the card at least as tall as its two rounded corners. */
    fun setEnsuredMinimumHeightInPixels() {
        minimumHeight = (radius * 2).toInt()
    }

    fun hideTopEdge() {
        // Moves the card up by its radius.
        translationY = -radius
    }

    fun showTopEdge() {
        translationY = 0f
    }

    fun showBottomEdge() {
        radius = cornerRadius
    }
}
