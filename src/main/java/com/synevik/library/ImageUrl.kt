/*
 * Turns stored image references into fetchable URLs: resolveImageUrl passes direct http(s) image
 * links through and otherwise picks a builder by type, and each builder emits a CDN URL when
 * extractUuid finds a UUID in the reference, or else appends the whole reference to a fixed proxy
 * prefix.
 */
package com.synevik.library

private fun toRawUrl(url: String): String? {
    if (url.isBlank()) return null

    val cdnFileName = extractUuid(url)

    return if (cdnFileName != null) {
        "https://ucarecdn.com/%s/".format(cdnFileName)
    } else {
        "https://proxy.chatvendor.example/https://res.cloudinary.com/chatvendor/raw/upload/%s".format(url)
    }
}

private fun toCdnUrl(url: String): String? {
    if (url.isBlank()) return null

    val cdnFileName = extractUuid(url)

    return if (cdnFileName != null) {
        "https://ucarecdn.com/%s/".format(cdnFileName)
    } else {
        "https://proxy.chatvendor.example/https://res.cloudinary.com/chatvendor/%s".format(url)
    }
}

private fun toThumbnailUrl(url: String): String? {
    if (url.isBlank()) return null

    val cdnFileName = extractUuid(url)

    return if (cdnFileName != null) {
        "https://ucarecdn.com/%s/-/resize/x390/".format(cdnFileName)
    } else {
        "https://proxy.chatvendor.example/https://res.cloudinary.com/chatvendor/%s".format(url)
    }
}

/**
 * Returns the first lowercase UUID found anywhere in the text and drops whatever non-space
 * characters follow it, so "files/<uuid>/cat.png" yields only the UUID; uppercase hex or no match
 * gives null.
 */
fun extractUuid(fileName: String?): String? {
    if (fileName == null) return null

    return Regex("([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})\\S*").find(fileName)?.groups?.get(1)?.value
}

fun resolveImageUrl(type: Int, imageUrl: String?, originalName: String? = null): String? {
    if (imageUrl.isNullOrBlank()) return null

    // References that already match this direct-link pattern are returned untouched, whatever the
    // type.
    if (imageUrl.matches(Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"))) return imageUrl

    // Type 0 gives a 144x144 centre-cropped avatar, 1 a thumbnail resized with x390, 2 a plain CDN
    // link, 3 a raw link and 4 an inline link carrying the original file name, or an empty name
    // when none is given; any other type yields null.
    val url: String? = when (type) {
        0 -> toAvatarUrl(imageUrl)
        1 -> toThumbnailUrl(imageUrl)
        2 -> toCdnUrl(imageUrl)
        3 -> toRawUrl(imageUrl)
        4 -> toInlineUrl(imageUrl, originalName ?: "")
        else -> null
    }

    return url
}

private fun toAvatarUrl(url: String): String? {
    if (url.isBlank()) return null

    if (url.matches(Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"))) return url

    val cdnFileName = extractUuid(url)

    return if (cdnFileName != null) {
        "https://ucarecdn.com/%s/-/scale_crop/144x144/center/".format(cdnFileName)
    } else {
        "https://proxy.chatvendor.example/-/scale_crop/144x144/center/https://res.cloudinary.com/chatvendor/%s".format(url)
    }
}

private fun toInlineUrl(url: String, originalName: String): String? {
    if (url.isBlank()) return null

    val cdnFileName = extractUuid(url)

    return if (cdnFileName != null) {
        "https://ucarecdn.com/%s/-/inline/yes/%s".format(cdnFileName, originalName)
    } else {
        "https://proxy.chatvendor.example/https://res.cloudinary.com/chatvendor/raw/upload/%s".format(url)
    }
}
