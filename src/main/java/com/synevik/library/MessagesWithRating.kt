/*
 * Pairs a list of chat messages with a flag for whether a rating should be requested.
 */
package com.synevik.library

internal class MessagesWithRating(
    val messages: List<ChatMessage>,
    val shouldRequestRating: Boolean
)
