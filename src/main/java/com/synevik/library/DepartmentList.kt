package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The departments a customer can pick: a() for chats, b() for broadcast chats.
 */
internal class DepartmentList(
    @SerializedName("chat") private val chat: List<NDepartment> = emptyList(),
    @SerializedName("broadcast") private val broadcast: List<NDepartment> = emptyList()
) {
    /**
     * Both lists default to empty when the object is built without them.
     */
    fun a() = chat
    fun b() = broadcast
}
