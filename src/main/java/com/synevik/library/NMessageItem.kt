/*
 * Gson model of one chat message as the server sends it, read by MessageItemMapper. Raw fields
 * come from the JSON, and derived boolean properties classify the message by type, sender and
 * broadcast data; the mapper feeds these into the role, item type and message label it builds. The
 * body getters turn blank strings into null, which lets the mapper's first-non-null choice of body
 * skip empty bodies.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a key absent from the JSON keeps its default: chat
 * is -1, accessibleByCustomers is true, from is an empty string and createdAt is a fresh
 * Timestamp.
 */
open class NMessageItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("broadcastId")
    private val broadcastId: Int? = null,
    @SerializedName("cid")
    var cid: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("agent")
    val agent: Int? = null,
    @SerializedName("read")
    var isRead: Boolean = false,

    @SerializedName("createdAt")
    var createdAt: Timestamp = Timestamp(),

    @SerializedName("updatedAt")
    private val updatedAt: Timestamp? = null,
    @SerializedName("notifyByEmail")
    private val notifyByEmail: Boolean = false,
    @SerializedName("edited")
    val isEdited: Boolean = false,

    @SerializedName("customerNotified")
    private val customerNotified: Boolean = false,
    @SerializedName("isResendIfUnseenDisabled")
    private val resendIfUnseenDisabled: String? = null,
    @SerializedName("chat")
    var chat: Int = -1,

    @SerializedName("optionSelectionReply")
    var botReply: DeviceState? = null,
    @SerializedName("broadcastChat")
    val broadcastChat: Int = 0,
    @SerializedName("externalId")
    val externalId: String? = null,
    @SerializedName("accessibleByCustomers")
    val isAccessibleByCustomers: Boolean = true,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("unreadMessagesCount")
    private val unreadMessagesCount: Int = 0,
    @SerializedName("from")
    var from: String = "",
    @SerializedName("parameters")
    var parameters: ChatBotParameters? = null,
    @SerializedName("content")
    val content: List<NContentItem>? = null,
    @SerializedName("broadcast")
    var broadcast: Broadcast? = null
) {

    // Blank or empty text reads back as null, so callers only need a null check; the same rule
    // applies to htmlText, emailText and markdownText.
    @SerializedName("text")
    var text: String? = null
        get() = field.takeIf { !it.isNullOrBlank() }

    // With a private setter, only Gson fills this field and emailText and markdownText below,
    // because Gson writes the backing field by reflection.
    @SerializedName("htmlText")
    var htmlText: String? = null
        get() = field.takeIf { !it.isNullOrBlank() }
        private set

    @SerializedName("emailText")
    var emailText: String? = null
        get() = field.takeIf { !it.isNullOrBlank() }
        private set

    // No SerializedName here, so Gson maps this and the next two fields by their Kotlin names.
    var attachments: List<ChatItem.FileAttachment>? = null

    // When present, ReminderMapper turns this into ChatMessage.link.
    var messageMeta: MessageMeta? = null

    // Read by isKnowledgeBase, and by MessageItemMapper for the article's id, title and preview.
    var knowledgeBase: NMessageAttachment? = null

    @SerializedName("markdownText")
    var markdownText: String? = null
        get() = field.takeIf { !it.isNullOrBlank() }
        private set


    // Broadcast type 1 is sent, 2 initiated, 3 canceled; a null broadcast makes every broadcast
    // check false.
    val isBroadcastSent: Boolean
        get() = broadcast?.type == 1

    /* Validations */
    /**
     * @return true if messages is from an agent and has broadcast message id
     */
    val isAgentBroadcast: Boolean
        get() = isFromAgent && broadcast?.id != null

    // Needs an agent broadcast with sendingType 2; sendingType 1 gives isBroadcastRead instead, so
    // the two never both hold.
    val isBroadcastAnswered: Boolean
        get() = isAgentBroadcast && broadcast?.sendingType == 2

    // Has no sender check: any message whose broadcast type is 2 counts, unlike the sendingType
    // checks, which need an agent broadcast.
    val isBroadcastInitiated: Boolean
        get() = broadcast?.type == 2

    // Holds only for an answered agent broadcast whose type is 2.
    val isBroadcastAnsweredByCustomer: Boolean
        get() = isBroadcastAnswered && isBroadcastInitiated

    // Example: from "agent", a broadcast with an id, sendingType 2 and type 1 gives true. The same
    // message with type 2 makes isBroadcastAnsweredByCustomer true instead, so the two never both
    // hold.
    val isBroadcastSentAndAnswered: Boolean
        get() = isBroadcastAnswered && isBroadcastSent

    // A message not sent by an agent never qualifies, whatever its sendingType.
    val isBroadcastRead: Boolean
        get() = isAgentBroadcast && broadcast?.sendingType == 1

    // Like isBroadcastInitiated, this has no sender check.
    val isBroadcastCanceled: Boolean
        get() = broadcast?.type == 3

    // True for an agent broadcast with sendingType 1 and type 1.
    val isInteractiveBroadcast: Boolean
        get() = isBroadcastRead && isBroadcastSent

    // When this holds, MessageItemMapper uses "tech" as the role instead of from.
    val isTech: Boolean
        get() = type == "tech"

    // A "knowledgeBase" type alone is not enough; the knowledgeBase attachment must also be set.
    val isKnowledgeBase: Boolean
        get() = type == "knowledgeBase" && knowledgeBase != null

    // An exact, case-sensitive match on from, so "Agent" does not count.
    val isFromAgent: Boolean
        get() = from == "agent"

    // customerNotified counts only on agent messages of type "message".
    val isCustomerNotifiedAgentMessage: Boolean
        get() = isFromAgent && isMessage && customerNotified

    val isMessage: Boolean
        get() = type == "message"

    // The mapper reads this flag: on an e-mail, attachments do not replace the text blocks, and
    // the flag is passed into the message label.
    val isEmail: Boolean
        get() = type == "email"
}
