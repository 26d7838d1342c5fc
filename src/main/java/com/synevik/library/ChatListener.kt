/*
 * Callbacks that a chat view uses to hand user actions and data requests to its host, such as
 * opening content, contacting someone, downloading files and looking up agents. Link, email, call
 * and video actions also pass an optional broadcast type and id, and either may be null. The
 * article and video preview requests return no value and deliver their result through a callback
 * instead.
 */
package com.synevik.library

import com.gapps.library.api.models.video.VideoPreviewModel

interface ChatListener {
    fun handleMessage(message: ChatMessage)
    fun downloadFile(url: String?, uri: SUri?, fileName: String?)
    /**
     * The article loaded for messageId and articleId comes back through callback.
     */
    fun loadArticle(
        messageId: Int,
        articleId: Int,
        callback: (article: ChatMessage.MessageArticle) -> Unit
    )

    fun openArticle(article: ChatMessage.MessageArticle)
    fun sendEmail(
        emailAddress: String,
        broadcastType: ChatMessage.BroadcastData.BroadcastType?,
        broadcastId: Int?
    )

    fun openImage(
        authorName: String?,
        image: String?,
        uri: SUri?,
        message: ChatMessage
    )

    fun playVideo(
        url: String,
        thumbnailUrl: String,
        title: String,
        videoHosting: String,
        linkToPlay: String,
        broadcastType: ChatMessage.BroadcastData.BroadcastType?,
        broadcastId: Int?
    )

    /**
     * The preview is handed to callback rather than returned, and url may be null.
     */
    fun previewVideo(url: String?, callback: (preview: VideoPreviewModel) -> Unit)
    fun dismiss()
    fun showAuthor(authorName: String?, model: ChatMessage)
    fun openLink(
        url: String,
        broadcastType: ChatMessage.BroadcastData.BroadcastType?,
        broadcastId: Int?
    )

    fun callPhone(
        phoneNumber: String,
        broadcastType: ChatMessage.BroadcastData.BroadcastType?,
        broadcastId: Int?
    )

    fun findAgent(id: Int?): HcUserModel?
    fun getCurrentAgent(): HcUserModel?

    fun isChatActive(): Boolean
}
