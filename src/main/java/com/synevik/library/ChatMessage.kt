/*
 * Models one chat message for display, with nested types for sender role, bot prompt parameters,
 * broadcast info, file attachments, articles and link previews. The outer class is a mutable set
 * of fields. The copy constructor copies them one by one, sharing nested objects but giving the
 * copy its own contents list. merge uses that copy to replace an older message with a newer one,
 * keeping the old timestamp and uuid when the newer copy lacks them. FileAttachment and
 * MessageArticle can be written to a Parcel, and each reads its fields back in the order they were
 * written.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

/**
 * A chat message as the chat screen shows it, built by MessageItemMapper from a server message or
 * from an outgoing ChatItem. The content is a list of parts (text, files, links, articles).
 */
class ChatMessage() {

    enum class MessageRole {
        AGENT, CUSTOMER, TECH, SYSTEM;

        companion object {
            /** "agent", "customer" and "tech" as the server sends them, "client" as MessageSender writes the customer's own; anything else is SYSTEM. */
            fun parse(from: String?): MessageRole = when (from) {
                "agent" -> AGENT
                "customer", "client" -> CUSTOMER
                "tech" -> TECH
                else -> SYSTEM
            }
        }
    }

    /**
     * The label is value unchanged; id plays no part in it.
     */
    class BotOption(val id: String?, val value: String?) {
        fun getLabel(): String? = value
    }

    /**
     * options is the only var among the constructor values, so the option list can be replaced
     * after construction.
     */
    class BotParameters(
        var options: List<BotOption>?,
        val placeholder: String?,
        val workflow: String?,
        val externalId: String?,
        val fieldType: InputType,
        val path: List<String>?
    ) {
        val inputType get() = fieldType
        /** The customer attribute the answer fills, e.g. "customer.email". */
        val key get() = path?.joinToString(".")
        /**
         * Not a constructor parameter, so it stays null until assigned.
         */
        var validationRegex: String? = null

        enum class InputType { NONE, STRING, URL, INT, FLOAT, DATE, BOOLEAN, COLLECTION, BLOCK_INPUT }
    }

    class BroadcastData(val id: Int, val type: BroadcastType) {
        enum class BroadcastType {
            PRIVATE, PROACTIVE, TARGETED, MANUAL_CHAT, MANUAL_EMAIL, UNSEEN_RESENT, SENT_BY_EMAIL_REPLY
        }
    }

    /** A file of a message: uploaded (url) or still local (uri). */
    class FileAttachment(
        val name: String? = null,
        val url: String? = null,
        val mimeType: String? = null,
        val extension: String? = null,
        val size: Long = 0,
        val type: FileType = FileType.FILE,
        val uri: SUri? = null
    ) : Parcelable {
        enum class FileType { IMAGE, VIDEO, FILE }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(url)
            out.writeString(mimeType)
            out.writeString(extension)
            out.writeLong(size)
            // The type is stored by ordinal and read back through values()[...], so writer and
            // reader depend on the same FileType order, and an out-of-range ordinal throws on
            // read.
            out.writeInt(type.ordinal)
            out.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<FileAttachment> {
            /**
             * Reads positionally in constructor parameter order, matching writeToParcel: four
             * strings, the size, the type ordinal, then the uri.
             */
            override fun createFromParcel(parcel: Parcel) = FileAttachment(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readLong(), FileType.values()[parcel.readInt()], parcel.readParcelable(SUri::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<FileAttachment>(size)
        }
    }

    /** A knowledge base article shown in a message. */
    class MessageArticle(val id: Int, val title: String? = null, val preview: String? = null) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeString(preview)
        }

        companion object CREATOR : Parcelable.Creator<MessageArticle> {
            override fun createFromParcel(parcel: Parcel) =
                MessageArticle(parcel.readInt(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<MessageArticle>(size)
        }
    }

    /** A link preview of a message, from the server's tech data. */
    class Link {
        var url: String? = null
        var link_text: String? = null
        var description: String = ""
        var title: String? = null
        var site: String? = null
        var imageSize: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var videoWidth: Int? = null
        var videoType: TimeUnit? = null
        var videoDuration: Long? = null
        var videoDurationId: String? = null
        var isEmbed: Boolean = false
        var agentId: Int? = null
        var techAgentName: String? = null
        var rating: Int? = null
        var status: Int? = null
    }

    var id: Int = 0
    var messageId: Int? = null
    var cid: String? = null
    var uuid: String? = null
    var timestamp: Long = 0
    var formattedTime: String? = null
    var agent: Int? = null
    var agentOnly = false
    var optionSelection = false
    var subject: String? = null
    var botParameters: BotParameters? = null
    var link: Link? = null
    /**
     * Defaults to SYSTEM, the same role that parse gives any unrecognised sender string.
     */
    var role = MessageRole.SYSTEM
    var text: String? = null
    var description: String? = null
    var type: String? = null
    /**
     * A val, so content parts are added to or removed from this list in place and the list itself
     * is never replaced.
     */
    val contents: MutableList<MessageContent> = mutableListOf()
    var itemType = ItemType.NONE
    var isVideo = false
    var isEdited = false
    var isRead = false
    var isEmail = false
    /**
     * Defaults to true, so a message counts as sent unless a caller clears the flag.
     */
    var isSent = true
    var messageInfo: BroadcastData? = null
    var bubbleShape = BubblePosition.NONE
    var showDateHeader = false

    val contentText: String? get() = text
    val isOutgoing: Boolean get() = role == MessageRole.CUSTOMER
    val isBotMessage: Boolean get() = botParameters != null
    /** Stored by the server, which gave it an id. */
    val isDelivered: Boolean get() = id > 0

    constructor(from: ChatMessage) : this() {
        id = from.id
        messageId = from.messageId
        cid = from.cid
        uuid = from.uuid
        timestamp = from.timestamp
        formattedTime = from.formattedTime
        agent = from.agent
        agentOnly = from.agentOnly
        optionSelection = from.optionSelection
        subject = from.subject
        // botParameters, link and messageInfo are shared by reference, so mutating them through
        // the copy also changes the source.
        botParameters = from.botParameters
        link = from.link
        role = from.role
        text = from.text
        description = from.description
        type = from.type
        // A new list holding the same MessageContent items: changing the copy's list leaves the
        // source's list alone, but the items themselves are shared.
        contents.addAll(from.contents)
        itemType = from.itemType
        isVideo = from.isVideo
        isEdited = from.isEdited
        isRead = from.isRead
        isEmail = from.isEmail
        isSent = from.isSent
        messageInfo = from.messageInfo
        bubbleShape = from.bubbleShape
        showDateHeader = from.showDateHeader
    }

    /** This message updated by a newer copy of it: the copy's data, with what it lacks kept from this one. */
    fun merge(other: ChatMessage) = ChatMessage(other).also {
        // For example, an old message with timestamp 500 merged with a copy whose timestamp is 0
        // gives the copy's fields with timestamp 500; a nonzero timestamp on the copy wins.
        if (it.timestamp == 0L) it.timestamp = timestamp
        if (it.uuid == null) it.uuid = uuid
    }
}
