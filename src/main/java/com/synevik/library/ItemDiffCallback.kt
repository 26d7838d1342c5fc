/*
 * Compares two ChatInfo lists for DiffUtil. Rows are the same item when their chatId matches, and
 * unchanged only when the whole ChatInfo is equal.
 */
package com.synevik.library

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
        private val oldList: List<ChatInfo>,
        private val newList: List<ChatInfo>
) : DiffUtil.Callback() {

    override fun getChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int
    ): Any? {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Returns a non-null payload for every changed pair, although ItemChangePayload keeps
        // neither argument as a property.
        return ItemChangePayload(old, new)
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
    ): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.chatId == new.chatId
    }

    override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
    ): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Relies on ChatInfo's equals, so any field that equals compares marks a row as changed.
        return old == new
    }

    class ItemChangePayload(oldItem: ChatInfo, newItem: ChatInfo)
}
