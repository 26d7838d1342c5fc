/*
 * Maps a MessageMeta into a ChatMessage.Link by copying its link and media fields and by turning
 * the time unit string into a TimeUnit and a short duration label.
 */
package com.synevik.library

import java.util.concurrent.TimeUnit

class ReminderMapper {

    suspend fun map(from: MessageMeta): ChatMessage.Link {
        return ChatMessage.Link().apply {
            // Falls back to uuid, then to channelId, when the earlier values are null.
            url = from.url
                ?: from.uuid
                        ?: from.channelId
            link_text = from.linkText
            // trimIndent strips the common indentation and the surrounding blank lines, and a null
            // description becomes "".
            description = from.description?.trimIndent() ?: ""
            title = from.title
            site = from.site
            imageSize = from.imageSize
            imageUrl = from.imageUrl
            videoUrl = from.videoUrl
            videoWidth = from.videoWidth
            // An unknown unit such as "weeks" gives a null type, although the label below still
            // becomes "5w".
            videoType = parseTimeUnit(from.timeUnit)
            videoDuration = from.duration
            // Example: duration 5 with timeUnit "minutes" gives "5m"; a null unit gives "5".
            videoDurationId = "${from.duration}${from.timeUnit?.firstOrNull() ?: ""}"
            isEmbed = from.isEmbed
        }
    }

    private fun parseTimeUnit(strUnit: String?): TimeUnit? {
        // Only these exact lowercase strings match, so "Minutes" or null gives null.
        return when (strUnit) {
            "minutes" -> TimeUnit.MINUTES
            "hours" -> TimeUnit.HOURS
            "days" -> TimeUnit.DAYS
            "seconds" -> TimeUnit.SECONDS
            else -> null
        }
    }
}
