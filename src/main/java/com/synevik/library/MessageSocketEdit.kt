/*
 * Holds message data that Gson maps to JSON, each property bound to its key by @SerializedName.
 * Because every constructor parameter has a default, the JVM class also has a no-argument
 * constructor, which Gson can use before setting fields by name. equals, hashCode and toString
 * cover eight fields and leave out markdownText, htmlText, emailText and text.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class MessageSocketEdit(
    id: Int = 0,
    isRead: Boolean = false,
    updatedAt: String = "",
    chat: Int = 0,
    isEdited: Boolean = false,
    customerName: String = "",
    content: List<NContentItem>? = null,
    files: List<ChatItem.FileAttachment>? = null
) {
    @SerializedName("id")
    val id: Int = id

    @SerializedName("read")
    val isRead: Boolean = isRead

    @SerializedName("updatedAt")
    private val updatedAt: String = updatedAt

    @SerializedName("chat")
    val chat: Int = chat

    @SerializedName("edited")
    val isEdited: Boolean = isEdited

    @SerializedName("customerName")
    private val customerName: String = customerName

    @SerializedName("content")
    val content: List<NContentItem>? = content

    /**
     * These four fields are not constructor parameters: they start as null or empty, and no code
     * in the class assigns them, so only Gson's field filling gives them other values.
     */
    @SerializedName("markdownText")
    private var markdownText: String? = null

    @SerializedName("htmlText")
    private var htmlText: String? = null

    @SerializedName("emailText")
    private var emailText: String? = null

    @SerializedName("text")
    private val text: String = ""

    /**
     * Maps to the singular JSON key "file" although the property holds a list.
     */
    @SerializedName("file")
    var files: List<ChatItem.FileAttachment>? = files

    /**
     * Uses the same eight fields as hashCode, so equal objects hash equally; the lists compare
     * element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSocketEdit) return false

        if (id != other.id) return false
        if (isRead != other.isRead) return false
        if (updatedAt != other.updatedAt) return false
        if (chat != other.chat) return false
        if (isEdited != other.isEdited) return false
        if (customerName != other.customerName) return false
        if (content != other.content) return false
        return files == other.files
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Booleans contribute 1 or 0 and null lists 0, with each step multiplying the running
        // result by 31.
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + chat.hashCode()
        result = 31 * result + (if (isEdited) 1 else 0)
        result = 31 * result + customerName.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageSocketEdit(id=$id, isRead=$isRead, updatedAt=$updatedAt, chat=$chat, isEdited=$isEdited, customerName=$customerName, content=$content, files=$files)"
    }
}
