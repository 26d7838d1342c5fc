/*
 * Binds a pre-chat form row whose view is a button: bind styles it from the theme's main color and
 * forwards clicks to the adapter's action listener.
 */
package com.synevik.library

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

internal class ButtonViewHolder(itemView: View,
                                private val theme: HCTheme
): RecyclerView.ViewHolder(itemView) {

    /**
     * The item view must be an AppCompatButton, or the cast throws; a custom main color tints the
     * current background with SRC_IN, otherwise the theme's continue selector is used.
     */
    fun bind(listener: PreChatFormAdapter.ActionListener) {
        (itemView as AppCompatButton).apply {
            if (theme.usesCustomMainColor()) {
                background.current.colorFilter = PorterDuffColorFilter(theme.mainColor, PorterDuff.Mode.SRC_IN)
            } else {
                setBackgroundResource(theme.preChatTheme.buttonContinueBackgroundSelector)
            }
            setTextColor(ColorUtils2.textColorFor(theme.mainColor))
            setOnClickListener { notifyClick(listener, it) }
        }
    }

    private fun notifyClick(listener: PreChatFormAdapter.ActionListener, itemView: View) {
        listener.onButtonClicked()
    }

}
