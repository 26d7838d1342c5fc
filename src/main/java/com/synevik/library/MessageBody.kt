/*
 * Gson payload of a message with nullable text variants; every field is private.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal class MessageBody(
    @SerializedName("id") private var id: Int? = null,
    @SerializedName("text") private var text: String? = null,
    @SerializedName("markdownText") private var markdownText: String? = null,
    @SerializedName("emailText") private var emailText: String? = null,
    @SerializedName("htmlText") private var htmlText: String? = null,
    @SerializedName("content") private var content: String? = null
) {

    /**
     * Copies id, text and markdownText from a ChatItem, reusing markdownText as htmlText;
     * emailText and content stay null.
     */
    internal constructor(message: ChatItem) :
        this(message.messageId, message.text, message.markdownText, null, message.markdownText, null)

}
