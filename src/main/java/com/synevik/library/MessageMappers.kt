/*
 * Groups three mapper instances so they travel together as one argument.
 */
package com.synevik.library

internal class MessageMappers(
    val messageItemMapper: MessageItemMapper,
    val messageOutItemMapper: ChatMessageParser,
    val messageSocketEditItemMapper: MessageItemMapper
)
