/*
 * Each row is a single TextView built in code. Its padding, colour, font and icon tint are set
 * once when the row is created. Title, icon and click are set on every bind. setItems replaces the
 * whole list and redraws every row, and a tap hands the row's item to the ItemListener.
 */
package com.synevik.library

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a bottom menu: each item's icon and title, in the menu's colours and font.
 */
internal class MenuAdapter(
    private val iconsColor: Int,
    private val itemTextColor: Int,
    private val itemsTypeface: Typeface?,
    private val listener: ItemListener
) : RecyclerView.Adapter<MenuAdapter.ItemHolder>() {

    interface ItemListener {
        fun onItemClick(item: ChatMenuItem)
    }

    private val items = mutableListOf<ChatMenuItem>()

    fun setItems(data: List<ChatMenuItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The same 16 dp value serves as both the row padding and the gap between the icon and the
        // text.
        val padding = parent.context.dpToPx(16)
        return ItemHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
            setTextColor(itemTextColor)
            typeface = itemsTypeface
            // The tint applies to the compound drawables, so every icon is drawn in iconsColor
            // whatever its own colours.
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(iconsColor))
        })
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // A title string takes precedence over a title resource. If both are null, the row shows
        // no text.
        holder.text.text = item.titleString ?: item.titleRes?.let { holder.text.context.getString(it) }
        // A null icon becomes 0, which means no drawable, so a recycled row drops its old icon.
        // The icon goes at the start edge, which is the right side in a right-to-left layout.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon ?: 0, 0, 0, 0)
        // The listener is set again on every bind, so a reused holder reports the item it now
        // shows.
        holder.text.setOnClickListener { listener.onItemClick(item) }
    }

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
