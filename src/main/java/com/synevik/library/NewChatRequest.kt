/*
 * Builds the body for opening a chat, which Gson serializes under the annotated keys.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal class NewChatRequest() {

    @SerializedName("notes")
    private var notes: String? = null

    @SerializedName("lastCustomerSubject")
    private var lastCustomerSubject: String? = null

    @SerializedName("messages")
    private val messages: MutableList<ChatItem> = ArrayList()

    @SerializedName("department")
    private var department: ChatItem.Department? = null

    @SerializedName("customer")
    private var customer: Int? = null

    /**
     * Seeds the message list with exactly one message; department and customer id may be null and
     * are stored as given.
     */
    constructor(message: ChatItem, department: ChatItem.Department?, customerId: Int?) : this() {
        messages.add(message)
        this.department = department
        this.customer = customerId
    }
}
