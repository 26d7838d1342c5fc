// Stand-in for the oembed video library: the preview of a video link.
package com.gapps.library.api.models.video

class VideoPreviewModel(
    val url: String,
    val linkToPlay: String,
    val videoHosting: String,
    val videoTitle: String,
    val thumbnailUrl: String,
)
