/*
 * Shows one system line of the chat list. Each bind fills the text, hides the date and sets the
 * colour again, so a recycled view keeps nothing from its previous item.
 */
package com.synevik.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A system line of the chat (chat opened, closed, agent joined): its text in the system colour,
 * without a date header.
 */
internal class ChatViewHolder(
    view: View,
    private val themeController: ChatThemeController,
    private val listener: ChatListener
) : RecyclerView.ViewHolder(view) {

    private val dateText = view.findViewById<TextView>(R.id.hc_date_text)
    private val systemText = view.findViewById<TextView>(R.id.hc_system_text)

    fun bind(message: ChatMessage) {
        // The date view is hidden on every bind, including when a recycled view had shown it.
        dateText.visibility = View.GONE
        systemText.text = message.text
        // The colour is looked up by its theme key on each bind, so a changed theme takes effect
        // on the next bind.
        systemText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
        // Tapping anywhere on the line calls the listener's dismiss.
        itemView.setOnClickListener { listener.dismiss() }
    }
}
