/*
 * Carries a user's status change, keeping the blocked flag private. isUserBlocked treats null as
 * false, while hasBlocked tells whether that field was present at all.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class UserChanged(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("online")
    val online: Boolean? = null,
    @SerializedName("blocked")
    private val isBlocked: Boolean? = null,
    @SerializedName("unsubscribed")
    private val isUnsubscribed: Boolean? = null,
) {
    val isUserBlocked: Boolean
        get() = isBlocked == true

    fun hasBlocked(): Boolean {
        return isBlocked != null
    }

    fun isOnline(): Boolean {
        return online == true
    }

    override fun toString(): String {
        return "SUserChanged(id=$id, online=$online, isBlocked=$isBlocked, isUnsubscribed=$isUnsubscribed)"
    }
}
