/*
 * Holds the mutable state of one chat (ids, timestamps, last message, customer, agent, unread
 * counter and flags) and merges partial updates into it. Both constructors produce the same
 * defaults: -1 for the id and the unread count, and fresh Any() placeholders for closedBy,
 * lastCustomerSubject and notes. mergeFrom copies only the fields an incoming chat actually
 * supplies, leaves the others as they are, and returns this so calls can be chained. equals looks
 * at only six of the fields.
 */
package com.synevik.library

class ChatInfo {
    /**
     * Assigns the same values as the defaults of the parameterised constructor. Every property
     * lacks an initializer, so each must be assigned here.
     */
    constructor() {
        chatId = -1
        heardFrom = 0
        status = null
        createdAt = 0
        dateToSort = 0
        lastMessageAt = 0
        lastMessage = null
        customer = HcUserModel()
        agentId = null
        closedBy = Any()
        lastCustomerSubject = Any()
        notes = Any()
        closedAt = null
        rating = null
        online = false
        communicatedAgents = mutableSetOf()
        draftMessage = null
        unreadMessagesCount = -1
        closed = false
        broadcast = false
        unreadCounterCleared = false
        flagAddUnread = false
        departmentId = null
        applicationId = null
        tags = null
        lockedByBot = false
    }

    /**
     * Every parameter has a default, yet a bare ChatInfo() call resolves to the explicit
     * no-argument constructor, because Kotlin prefers a candidate that needs no default values.
     * The names id, agent and the is-prefixed flags map onto chatId, agentId and the unprefixed
     * properties.
     */
    constructor(
        id: Int = -1,
        heardFrom: Long = 0,
        status: Int? = null,
        createdAt: Long = 0,
        dateToSort: Long = 0,
        lastMessageAt: Long = 0,
        lastMessage: ChatMessage? = null,
        customer: HcUserModel = HcUserModel(),
        agent: Int? = null,
        closedBy: Any? = Any(),
        lastCustomerSubject: Any? = Any(),
        notes: Any? = Any(),
        closedAt: Long? = null,
        rating: Int? = null,
        isOnline: Boolean = false,
        communicatedAgents: MutableSet<Int> = mutableSetOf(),
        draftMessage: String? = null,
        unreadMessagesCount: Int = -1,
        isClosed: Boolean = false,
        isBroadcast: Boolean = false,
        isUnreadCounterCleared: Boolean = false,
        flagAddUnread: Boolean = false,
        departmentId: Int? = null,
        applicationId: Int? = null,
        tags: List<ParcelableLabel>? = null,
        isLockedByBot: Boolean = false,
    ) {
        this.chatId = id
        this.heardFrom = heardFrom
        this.status = status
        this.createdAt = createdAt
        this.dateToSort = dateToSort
        this.lastMessageAt = lastMessageAt
        this.lastMessage = lastMessage
        this.customer = customer
        this.agentId = agent
        this.closedBy = closedBy
        this.lastCustomerSubject = lastCustomerSubject
        this.notes = notes
        this.closedAt = closedAt
        this.rating = rating
        this.online = isOnline
        // The caller's set is stored, not copied, so mergeFrom's clear-and-refill also changes
        // that set.
        this.communicatedAgents = communicatedAgents
        this.draftMessage = draftMessage
        this.unreadMessagesCount = unreadMessagesCount
        this.closed = isClosed
        this.broadcast = isBroadcast
        this.unreadCounterCleared = isUnreadCounterCleared
        this.flagAddUnread = flagAddUnread
        this.departmentId = departmentId
        this.applicationId = applicationId
        this.tags = tags
        this.lockedByBot = isLockedByBot
    }

    var chatId: Int
    var heardFrom: Long
    var status: Int?
    var createdAt: Long
    var dateToSort: Long
    var lastMessageAt: Long

    var lastMessage: ChatMessage?
    var customer: HcUserModel

    var agentId: Int?
    var closedBy: Any?
    var lastCustomerSubject: Any?
    var notes: Any?

    var closedAt: Long?
    var rating: Int?

    var online: Boolean

    var communicatedAgents: MutableSet<Int>
    var draftMessage: String?

    var unreadMessagesCount: Int
    var closed: Boolean
    var broadcast: Boolean
    var unreadCounterCleared: Boolean
    /**
     * When this is true on an incoming chat, mergeFrom raises an unread count of zero to 1.
     */
    var flagAddUnread: Boolean

    var departmentId: Int?
    var applicationId: Int?
    var tags: List<ParcelableLabel>?

    var lockedByBot: Boolean

    /**
     * Applies a partial update in place. An incoming null status, agent or last message, a
     * heardFrom of zero or less, or a negative unread count keeps the current value.
     */
    fun mergeFrom(chat: ChatInfo): ChatInfo {
        // closed is copied only together with a non-null status, so an update without a status
        // never changes the closed flag.
        chat.status?.let {
            status = it
            closed = chat.closed
        }
        // Unlike the other fields, the agent set is always replaced, even by an empty set.
        communicatedAgents.clear()
        communicatedAgents.addAll(chat.communicatedAgents)
        chat.agentId?.let { agentId = it }
        if (chat.heardFrom > 0) heardFrom = chat.heardFrom
        // Order matters. Example: with current count 3, an incoming count of -1 with only the flag
        // set leaves 3. An incoming 0 with the flag set gives 0 and then 1. A cleared counter
        // forces 0 before the flag check, so cleared plus flag yields 1.
        if (chat.unreadMessagesCount >= 0) unreadMessagesCount = chat.unreadMessagesCount
        if (chat.unreadCounterCleared) unreadMessagesCount = 0
        if (chat.flagAddUnread && unreadMessagesCount == 0) unreadMessagesCount = 1
        // Stores a ChatMessage built from the incoming message rather than that same object.
        chat.lastMessage?.let { lastMessage = ChatMessage(it) }
        return this
    }


    /**
     * Compares only customer, unread count, online flag, last message, agent and heardFrom. Chats
     * that differ in id or status can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ChatInfo)
            other.customer == customer &&
                    other.unreadMessagesCount == unreadMessagesCount &&
                    other.online == online &&
                    other.lastMessage == lastMessage &&
                    other.agentId == agentId &&
                    other.heardFrom == heardFrom
        else
            false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "ChatInfo(" +
                "id=$chatId, heardFrom=$heardFrom, status=$status, createdAt=$createdAt, " +
                "dateToSort=$dateToSort, lastMessageAt=$lastMessageAt, " +
                "lastMessage=$lastMessage, customer=$customer, agent=$agentId, " +
                "closedBy=$closedBy, lastCustomerSubject=$lastCustomerSubject, notes=$notes, " +
                "closedAt=$closedAt, rating=$rating, isOnline=$online, " +
                "communicatedAgents=$communicatedAgents, draftMessage=$draftMessage, " +
                "unreadMessagesCount=$unreadMessagesCount, isClosed=$closed, isBroadcast=$broadcast, " +
                "isUnreadCounterCleared=$unreadCounterCleared, flagAddUnread=$flagAddUnread, " +
                "departmentId=$departmentId, applicationId=$applicationId, tags=${tags}, " +
                "isLockedByBot=$lockedByBot" +
                ")"
    }

    /**
     * An empty companion lets extension functions be declared on ChatInfo.Companion.
     */
    companion object
}
