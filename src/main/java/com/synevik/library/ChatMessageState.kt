/*
 * Groups chat messages: two variants wrap exactly one message, while the list variant wraps any
 * number.
 */
package com.synevik.library

sealed class ChatMessageState(
    val messages: List<ChatMessage>
) {

    /**
     * Throws NoSuchElementException when messages is empty, which only a MessageListState can be.
     */
    val firstMessage get() = messages.first()

    class PrimaryMessageState(
        message: ChatMessage
    ) : ChatMessageState(listOf(message))

    class SingleMessageState(
        message: ChatMessage
    ) : ChatMessageState(listOf(message))

    class MessageListState(
        messages: List<ChatMessage>
    ) : ChatMessageState(messages)

}
