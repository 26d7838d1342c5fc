/*
 * DiffUtil callback over two ChatMessage snapshots: DiffUtil asks first whether two positions hold
 * the same message, and only for matches whether its display changed.
 */
package com.synevik.library

import androidx.recyclerview.widget.DiffUtil

/**
 * A message is the same item when its server id matches (or its uuid, before it has an id); it is
 * rebound when what it shows changed.
 */
internal class MessagesDiffCallback(
    private val oldList: List<ChatMessage>,
    private val newList: List<ChatMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // An id of 0 means the id is not known yet. For example, old id 0 and new id 12 fall back
        // to the uuid, and two messages with a null uuid never match.
        return if (old.id != 0 && new.id != 0) old.id == new.id else old.uuid != null && old.uuid == new.uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Only these five fields decide a rebind, so a change to the timestamp alone leaves the
        // row as it is.
        return old.text == new.text && old.isRead == new.isRead && old.isEdited == new.isEdited &&
            old.bubbleShape == new.bubbleShape && old.contents == new.contents
    }
}
