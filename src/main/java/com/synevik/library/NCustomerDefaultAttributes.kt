/*
 * Holds customer and chat fields that Gson reads from dotted JSON keys such as customer.city; each
 * field has a default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so keys missing
 * from the JSON keep empty strings, zero, an empty tag list and a bare Any avatar.
 */
data class NCustomerDefaultAttributes(
    @SerializedName("customer.name")
    val customerName: String = "",
    @SerializedName("customer.country")
    val customerCountry: String = "",
    @SerializedName("customer.countryCode")
    val customerCountryCode: String = "",
    @SerializedName("customer.region")
    val customerRegion: String = "",
    @SerializedName("customer.city")
    val customerCity: String = "",
    @SerializedName("customer.avatar")
    val customerAvatar: Any? = Any(),
    @SerializedName("customer.tagsData")
    val customerTagsData: List<NTag> = emptyList(),
    @SerializedName("chats.status")
    val chatsStatus: Int = 0,
    @SerializedName("chats.lastMessageText")
    val chatsLastMessageText: String = ""
)
