/*
 * Lists the view types of chat items, each with an int value and a Gson serialized name. Customer
 * and agent variants pair up, with the customer value ending in 0 and the agent value ending in 1,
 * for example TEXT_CUSTOMER 10 and TEXT_AGENT 11. Predicate properties group the types by sender
 * and content kind. The companion object turns an int back into a type and picks the customer or
 * agent variant from a MessageRole.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.ChatMessage.MessageRole

/**
 * fromValue matches on value, so each value must stay unique for the lookup to be unambiguous.
 */
enum class ItemType(val value: Int) {
    @SerializedName("none")
    NONE(-1),
    @SerializedName("view_type_system_message")
    SYSTEM(0),
    @SerializedName("loading")
    LOADING(1),
    @SerializedName("view_type_text_message_me")
    TEXT_CUSTOMER(10),
    @SerializedName("view_type_text_message_other")
    TEXT_AGENT(11),
    @SerializedName("view_type_file_message_me")
    FILE_CUSTOMER(20),
    @SerializedName("view_type_file_message_other")
    FILE_AGENT(21),
    @SerializedName("view_type_image_message_me")
    IMAGE_CUSTOMER(40),
    @SerializedName("view_type_image_message_other")
    IMAGE_AGENT(41),
    @SerializedName("view_type_url_message_me")
    VIDEO_CUSTOMER(50),
    @SerializedName("view_type_url_message_other")
    VIDEO_AGENT(51),
    @SerializedName("view_type_kb_message_me")
    KB_CUSTOMER(60),
    @SerializedName("view_type_kb_message_other")
    KB_AGENT(61),
    @SerializedName("view_type_location_message_me")
    LOCATION_CUSTOMER(70),
    @SerializedName("view_type_location_message_other")
    LOCATION_AGENT(71);

    /**
     * Covers only five agent types; LOCATION_AGENT and the non-message types return false.
     */
    val isAgent: Boolean
        get() = this == TEXT_AGENT ||
                this == FILE_AGENT ||
                this == IMAGE_AGENT ||
                this == VIDEO_AGENT ||
                this == KB_AGENT

    val isKnowledgeBase: Boolean
        get() = this == KB_CUSTOMER || this == KB_AGENT

    /**
     * LOCATION_CUSTOMER is not in this list, so location types count as neither customer nor agent
     * here.
     */
    val isCustomer: Boolean
        get() = this == TEXT_CUSTOMER ||
                this == FILE_CUSTOMER ||
                this == IMAGE_CUSTOMER ||
                this == VIDEO_CUSTOMER ||
                this == KB_CUSTOMER

    val isFile: Boolean
        get() = this == FILE_CUSTOMER || this == FILE_AGENT

    val isImage: Boolean
        get() = this == IMAGE_CUSTOMER || this == IMAGE_AGENT

    val isLoading: Boolean
        get() = this == LOADING

    /**
     * Gives exactly the same result as isKnowledgeBase.
     */
    val isKnowledgeBaseType: Boolean
        get() = this == KB_CUSTOMER || this == KB_AGENT

    val isSystem: Boolean
        get() = this == SYSTEM

    val isText: Boolean
        get() = this == TEXT_CUSTOMER || this == TEXT_AGENT

    val isVideo: Boolean
        get() = this == VIDEO_CUSTOMER || this == VIDEO_AGENT

    companion object {

        /**
         * Linear scan over all entries. An unknown value such as 99 returns NONE instead of
         * throwing, and so does -1.
         */
        fun fromValue(findValue: Int): ItemType {
            return values().firstOrNull { it.value == findValue } ?: NONE
        }

        /**
         * Any role other than CUSTOMER gets the agent variant; the other ForRole methods follow
         * the same rule.
         */
        fun textForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                TEXT_CUSTOMER
            } else {
                TEXT_AGENT
            }
        }

        fun fileForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                FILE_CUSTOMER
            } else {
                FILE_AGENT
            }
        }

        fun imageForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                IMAGE_CUSTOMER
            } else {
                IMAGE_AGENT
            }
        }

        fun videoForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                VIDEO_CUSTOMER
            } else {
                VIDEO_AGENT
            }
        }

        fun knowledgeBaseForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                KB_CUSTOMER
            } else {
                KB_AGENT
            }
        }

        fun locationForRole(role: MessageRole): ItemType {
            return if (role == MessageRole.CUSTOMER) {
                LOCATION_CUSTOMER
            } else {
                LOCATION_AGENT
            }
        }
    }
}
