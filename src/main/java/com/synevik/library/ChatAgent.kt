/*
 * Holds one chat agent's profile as Gson fills it from JSON, with each field bound to a snake_case
 * key through SerializedName. Outside code can read id, avatar, name and the four flags but cannot
 * set them, while role and locale have no public getter. toString, equals and hashCode all cover
 * the same nine fields, so two agents built from identical JSON compare and hash alike.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class ChatAgent {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("avatar")
    var avatar: String? = null
        private set

    @SerializedName("role")
    private var role: String? = null

    @SerializedName("full_name")
    var fullName: String? = null
        private set

    @SerializedName("locale")
    private var locale: String? = null

    @SerializedName("is_online")
    var online: Boolean = false
        private set

    @SerializedName("is_disabled")
    var disabled: Boolean = false
        private set

    @SerializedName("is_visible")
    var visible: Boolean = false
        private set

    @SerializedName("visible_in_chat")
    var visibleInChat: Boolean = false
        private set

    override fun toString(): String {
        return "NApplicationAgent(id=$id, avatar=$avatar, role=$role, fullName=$fullName, locale=$locale, isOnline=$online, isDisabled=$disabled, isVisible=$visible, isVisibleInChat=$visibleInChat)"
    }

    /**
     * Two agents are equal only when all nine fields match; a null string matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAgent) return false

        if (id != other.id) return false
        if (avatar != other.avatar) return false
        if (role != other.role) return false
        if (fullName != other.fullName) return false
        if (locale != other.locale) return false
        if (online != other.online) return false
        if (disabled != other.disabled) return false
        if (visible != other.visible) return false
        if (visibleInChat != other.visibleInChat) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field in the same order equals checks them, multiplying
        // by 31 each step; a null string adds 0, and a flag adds 1 when true and 0 when false.
        // Overflow wraps silently in Int arithmetic.
        var result = id
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (if (online) 1 else 0)
        result = 31 * result + (if (disabled) 1 else 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (visibleInChat) 1 else 0)
        return result
    }
}
