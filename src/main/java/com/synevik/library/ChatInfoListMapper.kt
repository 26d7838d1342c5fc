/*
 * Maps each server chat to a ChatInfo through the DraftMessageMapper, in list order, one suspend
 * call after another.
 */
package com.synevik.library

internal class ChatInfoListMapper(private val mapper: DraftMessageMapper) {
    suspend fun mapAll(from: List<ChatData>): List<ChatInfo> = from.map { mapper.map(it) }
}
