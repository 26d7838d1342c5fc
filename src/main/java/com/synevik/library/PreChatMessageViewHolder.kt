/*
 * Binds a pre-chat message row and, when applyTheme is called, colours its card background and
 * message text from the injected theme's preChatTheme.
 */
package com.synevik.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

class PreChatMessageViewHolder constructor(
    itemView: View,
    private val theme: HCTheme,
) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = PreChatMessageBinding.bind(itemView)

    fun applyTheme() {
        val themeColors = theme.preChatTheme

        binding.card.setCardBackgroundColor(themeColors.messageBackgroundColor)
        binding.message.setTextColor(themeColors.messageTextColor)
    }
}
