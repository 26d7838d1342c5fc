package com.synevik.library

internal open class RequestBuilder {

    open suspend fun buildRequest(from: ChatChangedPayload): ChatInfo {
        // Status id 5 is treated as the closed status; a missing lock flag counts as open, and a
        // missing agent yields an empty assignee set.
        return ChatInfo(chatId = from.chatId,
            lastMessageAtMillis = from.lastMessageAt.timestamp,
            statusId = from.statusId,
            isClosedStatus = from.statusId == 5,
            isClosed = from.locked ?: false,
            assignedIds = from.agentId?.let { mutableSetOf(it.toInt()) } ?: mutableSetOf()
        )
    }

}
