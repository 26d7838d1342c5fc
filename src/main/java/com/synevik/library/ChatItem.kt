/*
 * Models one chat message as a Gson-mapped object, with nested types for a department, a file
 * attachment and a reply query. MessageBuilder collects values through chained with* calls, and
 * build() hands the builder to the private constructor, which copies the values and fills the text
 * variants. FileAttachmentBuilder and QueryBuilder work the same way for their types. The builder
 * setters interact, so the last call decides type: withSubject sets email, and withPrivate or a
 * non-null withArticle can overwrite it.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The primary constructor parameters are the JSON fields, and the article property is read and
 * written under the key attachments.
 */
class ChatItem(
        @SerializedName("text")
        var text: String? = null,

        @SerializedName("markdownText")
                val markdownText: String? = null,

        @SerializedName("emailText")
                val emailText: String? = null,

        @SerializedName("htmlText")
                val htmlText: String? = null,

        @SerializedName("subject")
        var subject: String? = null,

        @SerializedName("type")
        var type: String = "",

        @SerializedName("from")
        var from: String = "agent",

        @SerializedName("time")
        var time: String = "",

        @SerializedName("file")
        var file: FileAttachment? = null,

        @SerializedName("department")
        val department: Department? = null,

        @SerializedName("attachments")
        var article: KbOutModel? = null,

        @SerializedName("answer")
        var answer: GraphQuery? = null
) {
    @Expose(deserialize = false, serialize = false)
    var messageId: Int? = null

    /**
     * Stays -1 unless the builder received a non-negative chat id.
     */
    @Expose(deserialize = false, serialize = false)
    var chatId: Int = -1

    @Expose(deserialize = false, serialize = false)
    var timestamp: Long = 0

    @Expose(deserialize = false, serialize = false)
    var agentId: Int = -1

    @Expose(deserialize = false, serialize = false)
    var ticketId: Int? = null

    @Expose(deserialize = false, serialize = false)
    var broadcast = false

    /**
     * True when any withChatId call on the builder got null or a negative value, even if a later
     * call set a valid id.
     */
    @Expose(deserialize = false, serialize = false)
    var hasInvalidId = false

    /**
     * Set only when the builder got a non-null answer.
     */
    @Expose(deserialize = false, serialize = false)
    var hasAnswer = false

    /**
     * Each instance gets a new random UUID string, which is serialized under cid.
     */
    @SerializedName("cid")
    var uuid: String = UUID.randomUUID().toString()

    // Email and HTML text are only filled when the message has a subject
    private constructor(builder: MessageBuilder, messageId: Int?) : this(
            builder.text,
            builder.text,
            if (builder.subject != null) builder.text else null,
            if (builder.subject != null) builder.text else null,
            department = builder.department
    ) {
        this.messageId = messageId
        this.chatId = builder.chatId
        this.timestamp = builder.time
        this.agentId = builder.agentId
        this.ticketId = builder.ticketId
        this.broadcast = builder.broadcast
        this.subject = builder.subject
        this.hasInvalidId = builder.hasInvalidId
        this.hasAnswer = builder.hasAnswer
        // type arrives as the builder's last setter left it. For example, withSubject("Hi")
        // followed by withArticle(preview) gives type message, yet emailText and htmlText are
        // still filled because subject is non-null.
        this.type = builder.type
        this.from = builder.from
        // The raw Long is kept in timestamp, while time holds the string formatIsoTimestamp makes
        // from it; a missing time reaches here as 0.
        this.time = formatIsoTimestamp(builder.time)
        this.article = builder.article
        this.file = builder.file
        this.answer = builder.answer
    }

    /**
     * True only for the email type, which MessageBuilder sets on a non-null subject unless a later
     * withPrivate or non-null withArticle overwrites it.
     */
    fun isEmail(): Boolean = type == "email"

    /**
     * A null id counts as -1, so null gives false while 0 gives true.
     */
    fun hasValidMessageId(): Boolean = (messageId ?: -1) >= 0

    companion object ChatMessageCompanion

    /**
     * The constructor is private, so code outside this class obtains instances through
     * QueryBuilder.
     */
    class GraphQuery private constructor(
            @SerializedName("query")
            var query: String? = null,
            @SerializedName("variables")
            var variables: Variables? = null
    ) {
        data class Variables(
                @SerializedName("reply")
                var reply: Reply? = null
        ) {
            data class Reply(
                    @SerializedName("option")
                    var option: String? = null,
                    @SerializedName("value")
                    var value: String? = null,
                    @SerializedName("replyId")
                    var replyId: String? = null,
                    @SerializedName("workflowId")
                    var workflowId: String? = null
            )
        }

        companion object QueryCompanion

        /**
         * Creates one query, one Variables and one Reply up front; the with* calls write into the
         * Reply or the query, and build() links them together.
         */
        class QueryBuilder {
            private val query = GraphQuery()
            private val variables = Variables()
            private val reply = Variables.Reply()

            fun withOption(optionId: String?): QueryBuilder {
                reply.option = optionId
                return this
            }

            fun withQuery(query: String?): QueryBuilder {
                this.query.query = query
                return this
            }

            fun withReplyId(id: String?): QueryBuilder {
                reply.replyId = id
                return this
            }

            fun withValue(value: String?): QueryBuilder {
                reply.value = value
                return this
            }

            fun withWorkflowId(id: String?): QueryBuilder {
                reply.workflowId = id
                return this
            }

            /**
             * Returns the same instance on every call, and the Reply stays linked by reference, so
             * with* calls made after build() still change the query already returned.
             */
            fun build(): GraphQuery {
                query.variables = variables
                // variables was assigned on the line above, so this let block always runs.
                query.variables?.let { variables ->
                    variables.reply = reply
                }
                return query
            }
        }
    }

    /**
     * Both fields are private with no Kotlin accessors. When built by withDepartment, type is
     * either online or offline.
     */
    class Department(
            @SerializedName("id")
            private val departmentId: Int,
            @SerializedName("type")
            private val type: String
    )

    class FileAttachment(
            @SerializedName("cdn_name")
            val cdnName: String? = null,
            @SerializedName("extension")
            val extension: String? = null,
            @SerializedName("original_filename")
            val originalName: String? = null,
            @SerializedName("size")
            val size: Long? = null,
            @SerializedName("resource_type")
            val resourceType: String? = null
    ) {
        /**
         * Not a constructor parameter; it is set only from FileAttachmentBuilder and has no public
         * setter.
         */
        var uri: SUri? = null
            private set

        private constructor(builder: FileAttachmentBuilder) : this(
                builder.cdnName,
                builder.extension,
                builder.originalName,
                builder.size,
                builder.resourceType
        ) {
            uri = builder.uri
        }

        companion object AttachmentCompanion

        class FileAttachmentBuilder {
            var cdnName: String? = null
                private set
            var extension: String? = null
                private set
            var originalName: String? = null
                private set
            var size: Long? = null
                private set
            var resourceType: String? = null
                private set
            var uri: SUri? = null
                private set

            fun withCdnName(cdnName: String?): FileAttachmentBuilder {
                this.cdnName = cdnName
                return this
            }

            fun withExtension(extension: String?): FileAttachmentBuilder {
                this.extension = extension
                return this
            }

            fun withOriginalName(originalName: String?): FileAttachmentBuilder {
                this.originalName = originalName
                return this
            }

            fun withResourceType(resourceType: String?): FileAttachmentBuilder {
                this.resourceType = resourceType
                return this
            }

            fun withSize(size: Long?): FileAttachmentBuilder {
                this.size = size
                return this
            }

            fun withUri(uri: SUri?): FileAttachmentBuilder {
                this.uri = uri
                return this
            }

            /**
             * Returns null when all five data fields are null. uri does not count, so a builder
             * given only withUri(u) yields null.
             */
            fun build(): FileAttachment? {
                return if (cdnName != null || extension != null || originalName != null || size != null || resourceType != null) {
                    FileAttachment(this)
                } else {
                    null
                }
            }
        }
    }

    /**
     * The defaults match ChatItem's own, except type, which starts as message here but as an empty
     * string in ChatItem.
     */
    class MessageBuilder {
        var messageId: Int? = null
            private set
        var text: String? = null
            private set
        var subject: String? = null
            private set
        var from: String = "agent"
            private set
        var time: Long = 0
            private set
        var file: FileAttachment? = null
            private set
        var agentId: Int = -1
            private set
        var chatId: Int = -1
            private set
        var hasInvalidId: Boolean = false
            private set
        var hasAnswer: Boolean = false
            private set
        var broadcast: Boolean = false
            private set
        var article: KbOutModel? = null
            private set
        var department: Department? = null
            private set
        var type = "message"
            private set
        var ticketId: Int? = null
            private set
        var answer: GraphQuery? = null
            private set

        /**
         * A null id leaves any earlier department in place; otherwise the type records whether the
         * organization is online.
         */
        fun withDepartment(departmentId: Int?, isOrganizationOnline: Boolean): MessageBuilder {
            if (departmentId != null) {
                this.department = Department(departmentId, if (isOrganizationOnline) "online" else "offline")
            }
            return this
        }

        /**
         * Overwrites type unconditionally, so calling this after withSubject replaces email with
         * private or message.
         */
        fun withPrivate(isPrivate: Boolean): MessageBuilder {
            this.type = if (isPrivate) "private" else "message"
            return this
        }

        fun withMessageId(messageId: Int?): MessageBuilder {
            this.messageId = messageId
            return this
        }

        fun withTicketId(ticketId: Int?): MessageBuilder {
            this.ticketId = ticketId
            return this
        }

        fun withText(text: String?): MessageBuilder {
            this.text = text
            return this
        }

        fun withFrom(from: String?): MessageBuilder {
            // A null value falls back to agent, the same default as the field.
            this.from = from ?: "agent"
            return this
        }

        /**
         * A non-null article forces type back to message, including after withSubject; passing
         * null only clears the article.
         */
        fun withArticle(articlePreview: KbOutModel?): MessageBuilder {
            article = articlePreview
            if (articlePreview != null) {
                type = "message"
            }
            return this
        }

        fun withSubject(subject: String?): MessageBuilder {
            this.subject = subject
            if (subject != null) {
                type = "email"
            }
            return this
        }

        fun withChatId(chatId: Int?): MessageBuilder {
            // A null or negative id leaves chatId at its previous value (-1 by default) and sets
            // hasInvalidId, which no later call resets. For example, withChatId(-5) then
            // withChatId(3) gives chatId 3 with hasInvalidId still true.
            if (chatId == null || chatId < 0) {
                hasInvalidId = true
            } else {
                this.chatId = chatId
            }
            return this
        }

        fun withTime(time: Long?): MessageBuilder {
            // A null time becomes 0.
            this.time = time ?: 0
            return this
        }

        fun withAgentId(agentId: Int): MessageBuilder {
            this.agentId = agentId
            return this
        }

        fun withFile(file: FileAttachment?): MessageBuilder {
            this.file = file
            return this
        }

        fun withAnswer(answer: GraphQuery?): MessageBuilder {
            this.answer = answer
            // hasAnswer only ever turns true; passing null later clears answer but leaves
            // hasAnswer set.
            if (answer != null) {
                hasAnswer = true
            }
            return this
        }

        fun withBroadcast(isBroadcastChat: Boolean): MessageBuilder {
            broadcast = isBroadcastChat
            return this
        }

        fun build(): ChatItem {
            // messageId is passed next to the builder rather than read from it inside the
            // constructor.
            return ChatItem(this, messageId).apply { text = text }
        }
    }
}
