package com.synevik.library

import com.google.gson.annotations.SerializedName

class DeletedMessageEvent(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("chat")
    val chat: Int = 0,
    @SerializedName("lastMessage")
    private val lastMessage: NMessageItem? = null,
) {

    /**
     * Two events are equal only when id, chat and lastMessage all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedMessageEvent) return false

        if (id != other.id) return false
        if (chat != other.chat) return false
        if (lastMessage != other.lastMessage) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal events give equal hashes. Each
     * step multiplies by 31, and a null lastMessage adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + chat.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessagesSocketDeleted(id=$id, chat=$chat, lastMessage=$lastMessage)"
    }
}
