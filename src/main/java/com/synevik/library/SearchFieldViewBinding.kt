package com.synevik.library

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * The search field: a card holding the left icon, the text, the clear icon and the right icon.
 */
class SearchFieldViewBinding private constructor(
    val inputCard: CardView,
    val iconLeft: ImageView,
    val text: EditText,
    val iconClear: ImageView,
    val iconRight: ImageView
) : ViewBinding {

    override fun getRoot(): CardView = inputCard

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchFieldViewBinding {
            val context = inflater.context
            val iconLeft = ImageView(context)
            val text = EditText(context).apply { background = null }
            val iconClear = ImageView(context).apply { setImageResource(R.drawable.ic_hc_close) }
            val iconRight = ImageView(context)
            val row = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(iconLeft)
                addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(iconClear)
                addView(iconRight)
            }
            val card = CardView(context).apply { addView(row) }
            if (attachToParent) parent?.addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return SearchFieldViewBinding(card, iconLeft, text, iconClear, iconRight)
        }
    }
}
