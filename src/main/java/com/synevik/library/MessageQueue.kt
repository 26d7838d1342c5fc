/*
 * Queues chat items in one time-sorted list: enqueue appends and re-sorts, and the poll methods
 * remove the earliest item, optionally limited to one chat.
 */
package com.synevik.library

internal class MessageQueue : MessageStore {

    private val messages: MutableList<ChatItem>

    init {
        this.messages = ArrayList()
    }

    override fun enqueue(message: ChatItem) {
        messages.add(message)
        if (messages.size > 1) {
            messages.sortWith(MessageComparator())
        }
    }

    override fun messagesForChat(chatId: Int?): List<ChatItem> {
        val chatId = chatId
        return if (chatId != null) messages.filter { it.chatId == chatId } else messages
    }

    override fun pollForChat(currentChatId: Int?): ChatItem? {
        val currentChatId = currentChatId
        if (currentChatId != null) {
            // The list stays time-sorted, so the first match is that chat's oldest item; with chat
            // 2 at time 3 and chat 1 at time 5, pollForChat(1) takes the time-5 item.
            val index = messages.indexOfFirst { it.chatId == currentChatId }
            if (index < 0) return null
            return messages.removeAt(index)
        }
        return messages.removeFirstOrNull()
    }

    override fun poll() = pollForChat(null)

    private class MessageComparator : Comparator<ChatItem> {

        override fun compare(message1: ChatItem, message2: ChatItem) =
            compareValues(message1.time, message2.time)
    }
}
