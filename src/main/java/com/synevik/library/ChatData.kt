/*
 * Holds one chat's state as read by Gson from the JSON keys named in each @SerializedName, with a
 * Kotlin default for every property. The raw type string stays private and is exposed only through
 * isBroadcastChat, and toString prints the constructor properties.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class ChatData(
    @SerializedName("id")
    val chatId: Int = -1,
    @SerializedName("broadcastChat")
    val broadcastChatId: Int? = null,
    @SerializedName("heardFrom")
    val heardFrom: Timestamp? = null,
    @SerializedName("dateToSort")
    val dateToSort: Timestamp? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("applicationId")
    val applicationId: Int? = null,
    @SerializedName("createdAt")
    val createdAt: Timestamp = Timestamp(),
    @SerializedName("lastMessageAt")
    val lastMessageAt: Timestamp? = null,
    @SerializedName("lastMessage")
    val lastMessage: NMessageItem? = null,
    @SerializedName("customer")
    val customer: Customer = Customer(),
    @SerializedName("agent")
    val agent: Int? = null,
    @SerializedName("lastCommunicatedAgentId")
    val lastCommunicatedAgentId: Int? = null,
    @SerializedName("communicatedAgents")
    val communicatedAgents: List<Int>? = null,
    @SerializedName("closedBy")
    val closedBy: String? = null,
    @SerializedName("lastCustomerSubject")
    val lastCustomerSubject: Any? = Any(),
    @SerializedName("notes")
    val notes: Any? = Any(),
    @SerializedName("closedAt")
    val closedAt: Timestamp? = null,
    @SerializedName("unreadMessagesCount")
    val unreadMessagesCount: Int? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("department")
    val department: Int? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
) {

    // True only when type is exactly "broadcastChat"; a null or any other type gives false,
    // whatever broadcastChatId holds.
    val isBroadcastChat
        get() = type == "broadcastChat"

    // Starts as null and can be assigned only from inside this class.
    var extras: CustomerDefaultAttributes? = null
        private set

    // Lists every constructor property, including the private type, but leaves out extras and
    // isBroadcastChat.
    override fun toString(): String {
        return "NChatData(id=$chatId, broadcastChatId=$broadcastChatId, heardFrom=$heardFrom, dateToSort=$dateToSort, status=$status, applicationId=$applicationId, createdAt=$createdAt, lastMessageAt=$lastMessageAt, lastMessage=$lastMessage, customer=$customer, agent=$agent, lastCommunicatedAgentId=$lastCommunicatedAgentId, communicatedAgents=$communicatedAgents, closedBy=$closedBy, lastCustomerSubject=$lastCustomerSubject, notes=$notes, closedAt=$closedAt, unreadMessagesCount=$unreadMessagesCount, type=$type, rating=$rating, department=$department, locked=$locked)"
    }
}
