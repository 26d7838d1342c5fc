/*
 * A null-safe extension: a null string yields null, and any other string goes to
 * MessageTypeResolver.parseFormattedText.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.MessageRole

fun String?.parseMessageText(role: MessageRole) =
    this?.let { MessageTypeResolver.parseFormattedText(this, role) }
