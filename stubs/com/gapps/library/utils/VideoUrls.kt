// Stand-in for the oembed video library: recognises links to the video hostings it knows (YouTube, Vimeo,
// Dailymotion) and gives each one's embeddable player link.
package com.gapps.library.utils

internal class VideoLink(val hosting: String, val linkToPlay: String)

/**
 * Only three hostings are recognised, where the library knows more.
 */
private val hostings = listOf(
    Triple("YouTube", Regex("""^(?:https?://)?(?:www\.|m\.)?(?:youtube\.com/(?:watch\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\.be/)([\w-]{11})"""), "https://www.youtube.com/embed/"),
    Triple("Vimeo", Regex("""^(?:https?://)?(?:www\.|player\.)?vimeo\.com/(?:video/)?(\d+)"""), "https://player.vimeo.com/video/"),
    Triple("Dailymotion", Regex("""^(?:https?://)?(?:www\.)?(?:dailymotion\.com/(?:embed/)?video/|dai\.ly/)([a-zA-Z0-9]+)"""), "https://www.dailymotion.com/embed/video/"),
)

internal fun parseVideoUrl(url: String?): VideoLink? {
    val text = url?.trim() ?: return null
    for ((name, regex, player) in hostings) {
        val id = regex.find(text)?.groupValues?.get(1) ?: continue
        return VideoLink(name, player + id)
    }
    return null
}

fun String?.isVideoUrl(): Boolean = parseVideoUrl(this) != null

@JvmName("isVideoUrlOf")
fun isVideoUrl(url: String?): Boolean = parseVideoUrl(url) != null
