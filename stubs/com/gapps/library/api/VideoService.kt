// Stand-in for the oembed video library: builds the preview of a video link from the link itself (hosting, id,
// player link). No oembed server is asked, so the title is the hosting's name and there is no thumbnail.
package com.gapps.library.api

import android.content.Context
import android.util.Log
import com.gapps.library.api.models.video.VideoPreviewModel
import com.gapps.library.utils.parseVideoUrl
import okhttp3.OkHttpClient

class VideoService private constructor(private val cache: MutableMap<String, VideoPreviewModel>?, private val log: Boolean) {

    fun loadVideoPreview(url: String, onSuccess: (VideoPreviewModel) -> Unit, onError: (url: String, error: String) -> Unit) {
        cache?.get(url)?.let { return onSuccess(it) }
        val link = parseVideoUrl(url)
        if (link == null) {
            if (log) Log.d("VideoService", "not a video link: $url")
            return onError(url, "Unsupported video hosting")
        }
        val preview = VideoPreviewModel(url, link.linkToPlay, link.hosting, link.hosting, "")
        cache?.put(url, preview)
        onSuccess(preview)
    }

    class Builder {
        private var cache = false
        private var log = false

        /**
         * Context and client are ignored here, where the library sends its requests through them.
         */
        fun with(context: Context) = this
        fun httpClient(client: OkHttpClient) = this
        fun enableCache(enable: Boolean) = apply { cache = enable }
        fun enableLog(enable: Boolean) = apply { log = enable }
        fun build() = VideoService(if (cache) HashMap() else null, log)
    }
}
