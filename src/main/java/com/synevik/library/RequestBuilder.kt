package com.synevik.library

internal open class RequestBuilder {

    open suspend fun buildRequest(from: SChatChanged): ChatInfo {
        // Status id 5 is treated as the closed status; a missing lock flag counts as open, and a
        // missing agent yields an empty assignee set.
        return ChatInfo(chatId = from.id,
            lastMessageAtMillis = from.lastMessageAt.timestamp,
            statusId = from.status,
            isClosedStatus = from.status == 5,
            isClosed = from.locked ?: false,
            assignedIds = from.agent?.let { mutableSetOf(it.toInt()) } ?: mutableSetOf()
        )
    }

}
