/*
 * Converts raw message items one by one and flags whether a rating is still owed.
 */
package com.synevik.library

internal class EventListMapper(private val mapper: MessageItemMapper) {

    suspend fun mapEvents(from: List<NMessageItem>) : MessagesWithRating {
        val mappedList = from.map {
            mapper.convert(it)
        }
        // Rating is required only if a request exists and no rating was set. For types
        // [request_rating] the result is true; for [request_rating, set_rating] it is false.
        val indexRequire = mappedList.indexOfFirst { it.type == "request_rating" }
        val indexSet = mappedList.indexOfFirst { it.type == "set_rating" }
        val requireRating = indexRequire >= 0 && indexSet < 0
        return MessagesWithRating(mappedList, requireRating)
    }
}
