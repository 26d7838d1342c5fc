package com.synevik.library

// Plain or markdown image links count as images, anything else as a file
fun String.resolveMimeType(): String {
    // Matches an optional ![alt]( prefix, then any non-space text ending in an image extension.
    val regex =
        Regex("(?:\\!\\[[\\w ]*\\][\\(]?)?((?:http[s]?:\\/\\/)?[\\S]+\\.(?:png|jpg|jpeg|gif|svg))[\\)]?[\\S]*")
    // Matching is case-insensitive by lowercasing first.
    return if (regex.find(lowercase()) != null)
        "image/*"
    else
        "file/*"
}
