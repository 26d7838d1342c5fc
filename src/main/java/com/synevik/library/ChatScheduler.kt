package com.synevik.library

/**
 * Keeps the ids of the chats a list shows and sorts the socket's chat updates into additions,
 * changes (merged into the shown chat) and removals for its listener.
 */
internal class ChatScheduler(private val listener: ChatListener) {

    interface ChatListener {
        suspend fun loadChat(chatId: Int): ChatInfo?
        fun onChatUpdated(chat: ChatInfo)
        fun onChatRemoved(chat: ChatInfo)
        fun onChatAdded(chat: ChatInfo)
    }

    private val ids = mutableSetOf<Int>()

    fun clearIds() = ids.clear()

    fun addIds(chatIds: List<Int>) {
        ids.addAll(chatIds)
    }

    suspend fun showChat(chat: ChatInfo) {
        // add returns false for an id already shown, which turns the event into an update: the
        // stored chat is reloaded and merged with the event, or the event is used as it is when
        // loading gives null.
        if (ids.add(chat.chatId)) {
            listener.onChatAdded(chat)
        } else {
            listener.onChatUpdated(listener.loadChat(chat.chatId)?.mergeFrom(chat) ?: chat)
        }
    }

    fun removeChat(chat: ChatInfo) {
        // Only a shown id reports a removal; unknown ids are ignored.
        if (ids.remove(chat.chatId)) listener.onChatRemoved(chat)
    }
}
