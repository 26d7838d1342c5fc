/*
 * Converts an SChatChanged event into a ChatInfo. A null lock flag becomes false, and a null agent
 * gives an empty agent set.
 */
package com.synevik.library

internal open class RequestBuilder {

    open suspend fun buildRequest(from: SChatChanged): ChatInfo {
        return ChatInfo(id = from.id,
            lastMessageAt = from.lastMessageAt.timestamp,
            status = from.status,
            isClosed = from.status == 5,
            isLockedByBot = from.locked ?: false,
            communicatedAgents = from.agent?.let { mutableSetOf(it.toInt()) } ?: mutableSetOf()
        )
    }

}
