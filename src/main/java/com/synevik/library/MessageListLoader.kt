/*
 * Builds a one-chat ChatInfo summary from a single NMessageItem, with the mapped item as its last
 * message.
 */
package com.synevik.library

internal open class MessageListLoader(
    private val messageItemMapper: MessageItemMapper
) {

    suspend fun loadMessages(
        from: NMessageItem
    ): ChatInfo {
        // The chat id is used when positive; otherwise the broadcast chat id is used.
        val organizationChat = if (from.chat > 0) from.chat else from.broadcastChat
        // Any nonzero broadcastChat marks the chat as a broadcast, even when chat is positive.
        val isPrivate = from.broadcastChat != 0
        val lastMessage = messageItemMapper.convert(
                from
        )
        // Holds at most one agent id, and the unread count is fixed at 1.
        val communicatedAgentIds = from.agent?.let { mutableSetOf(it) } ?: mutableSetOf()

        return ChatInfo(
                id = organizationChat,
                createdAt = from.createdAt.timestamp,
                lastMessage = lastMessage,
                communicatedAgents = communicatedAgentIds,
                unreadMessagesCount = 1,
                isBroadcast = isPrivate
        )
    }
}
