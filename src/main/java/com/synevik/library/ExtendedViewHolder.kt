/*
 * Displays a message whose content is drawn by a single HcMessageView. bind lets the base class
 * fill the shared row, then gives that view its theme, listener, typeface, width limits and the
 * message's parts, and only then applies colors. A listener created on each bind forwards taps on
 * phones, links, emails, images, videos, files and articles to ChatListener, usually tagged with
 * the message's type and id. A long-press on the row copies the message text, and a message the
 * view reports as emoji-only gets bubble color 0.
 */
package com.synevik.library

import android.view.View
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.utils.views.messages.HcMessageView

class ExtendedViewHolder(
    view: View,
    themeController: ChatThemeController,
    isAuthor: Boolean,
    listener: ChatListener
) : MessageViewHolder(view, themeController, isAuthor, listener) {

    private val messageView: HcMessageView

    init {
        messageView = view.findViewById(R.id.hc_text_group_chat_message)
    }

    /**
     * The listener captures the message passed to bind, so most callbacks report that message's
     * info. onLastPartRemoved and requestArticle instead read the holder's currently bound
     * message.
     */
    private fun createTextListener(message: ChatMessage): HcMessageView.TextListener {
        return object : HcMessageView.TextListener {
            override fun onTextLongClick() {
                this@ExtendedViewHolder.onMessageClick()
            }

            override fun onPhoneClick(phone: String) {
                listener.callPhone(phone, message.messageInfo?.type, message.messageInfo?.id)
            }

            override fun onLinkClick(link: String) {
                listener.openLink(link, message.messageInfo?.type, message.messageInfo?.id)
            }

            override fun onImageClick(imageUrl: String?, uri: SUri?) {
                listener.openImage(author?.name, imageUrl, uri, message)
            }

            override fun onVideoClick(videoModel: VideoPreviewModel?) {
                // A null preview model is ignored, and no play request is sent.
                videoModel ?: return
                listener.playVideo(
                    videoModel.url,
                    videoModel.thumbnailUrl,
                    videoModel.videoTitle,
                    videoModel.videoHosting,
                    videoModel.linkToPlay,
                    message.messageInfo?.type,
                    message.messageInfo?.id
                )
            }

            override fun onLastPartRemoved() {
                this@ExtendedViewHolder.message?.let {
                    listener.handleMessage(it)
                }
            }

            override fun onEmailClick(email: String) {
                listener.sendEmail(email, message.messageInfo?.type, message.messageInfo?.id)
            }

            override fun requestVideo(url: String?, callback: (VideoPreviewModel) -> Unit) {
                listener.previewVideo(url, callback)
            }

            override fun onFileClick(file: ChatMessage.FileAttachment) {
                listener.downloadFile(
                    file.url,
                    file.uri,
                    file.name
                )
            }

            override fun requestArticle(articleId: Int, callback: (ChatMessage.MessageArticle) -> Unit) {
                // Passes -1 as the message id when the holder has no bound message.
                listener.loadArticle(this@ExtendedViewHolder.message?.id ?: -1, articleId, callback)
            }

            override fun onArticleClick(article: ChatMessage.MessageArticle) {
                listener.openArticle(article)
            }
        }
    }

    private fun onLongClickCopy(
        message: ChatMessage,
        holder: ExtendedViewHolder,
        view: View
    ): Boolean {
        // Copies only when the text is non-null, but returns true in every case, so the long-press
        // is consumed either way.
        message.text?.let {
            copyToClipboard(holder.itemView.context, it)
        }
        return true
    }

    /**
     * Empty, so the base class's bubble-click handler, which calls bindContent, changes nothing
     * for this holder.
     */
    override fun bindContent(message: ChatMessage?) {}

    override fun bind(message: ChatMessage, isNewDay: Boolean, position: BubblePosition) {
        super.bind(message, isNewDay, position)
        onThemeChanged(themeController)
        messageView.textListener = createTextListener(message)
        messageView.typeface = font
        // Uses 0 when setMaxWidth has not supplied a width or supplied null.
        messageView.maxWidth = getMaxWidth() ?: 0
        messageView.maxWidthPercent = 0.7f

        messageView.setParts(message.contents)

        // Runs after setParts. Its getBubbleColor call reads messageView.onlyEmoji from the view
        // as it stands at that moment.
        applyColors(message)
        itemView.setOnLongClickListener { v -> onLongClickCopy(message, this, v) }
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        messageView.author = isAuthor()
        messageView.onThemeChanged(themeController)
    }

    /**
     * Returns 0, the fully transparent color int, for emoji-only content, so the container behind
     * such a message gets no visible fill.
     */
    override fun getBubbleColor(message: ChatMessage): Int {
        val onlyEmoji = messageView.onlyEmoji
        return if (onlyEmoji) 0 else super.getBubbleColor(message)
    }

}
