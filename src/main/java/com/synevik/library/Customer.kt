/*
 * Holds a customer record deserialized by Gson, with value-based equals and hashCode over every
 * constructor property and a readable toString. Because every constructor parameter has a default,
 * Kotlin emits a no-argument constructor, so keys absent from the JSON keep the defaults shown
 * here. The color property sits outside the constructor and takes part in none of the three
 * overrides.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection after calling the no-argument constructor, so the val
 * declarations do not stop it from filling these properties.
 */
class Customer(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val name: String? = null,
    @SerializedName("telegramUsername") val telegramUsername: String? = null,
    @SerializedName("telegramBotUsername") val telegramBotUsername: String? = null,
    @SerializedName("deviceId") val deviceId: Int = 0,
    @SerializedName("lastOpenedChatId") val lastOpenedChatId: Int? = null,
    @SerializedName("generatedName") val generatedName: String? = null,
    @SerializedName("email") val email: String = "",
    @SerializedName("userId") private val userId: String? = null,
    @SerializedName("company") private val company: String? = null,
    @SerializedName("phone") private val phone: String? = null,
    @SerializedName("securityHash") private val securityHash: String? = null,
    @SerializedName("firstSeen") private val firstSeen: Timestamp? = null,
    @SerializedName("tags") private val tags: List<Int> = emptyList(),
    @SerializedName("createdWith") private val createdWith: String = "",
    @SerializedName("hostname") private val hostname: Any? = Any(),
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("region") private val region: String = "",
    @SerializedName("regionCode") private val regionCode: String = "",
    @SerializedName("city") val city: String? = null,
    @SerializedName("locale") private val locale: String = "",
    @SerializedName(value = "lastSeen", alternate = ["last_seen"]) private val lastSeen: String? = null,
    @SerializedName("firstLaunch") private val firstLaunch: String? = null,
    @SerializedName("blocked") val isBlocked: Boolean = false,
    @SerializedName("unsubscribed") val isUnsubscribed: Boolean = false,
    @SerializedName("online") val online: Boolean? = null,
    @SerializedName("hasChats") val hasChats: Boolean? = null,
    @SerializedName("links") private val links: Links = Links()
) {
    // Only Gson reflection or code inside the class can fill this, since the setter is private and
    // it is not a constructor parameter.
    @SerializedName("color")
    var color: String? = null
        private set


    // Compares all 29 constructor properties in declaration order and returns at the first
    // mismatch. Color is ignored, so two customers that differ only in color are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Since Customer is final, this check accepts only Customer instances.
        if (other !is Customer) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (telegramUsername != other.telegramUsername) return false
        if (telegramBotUsername != other.telegramBotUsername) return false
        if (deviceId != other.deviceId) return false
        if (lastOpenedChatId != other.lastOpenedChatId) return false
        if (generatedName != other.generatedName) return false
        if (email != other.email) return false
        if (userId != other.userId) return false
        if (company != other.company) return false
        if (phone != other.phone) return false
        if (securityHash != other.securityHash) return false
        // firstSeen and links are compared through the equals of Timestamp and Links, so those
        // types' own equality rules decide these steps.
        if (firstSeen != other.firstSeen) return false
        if (tags != other.tags) return false
        if (createdWith != other.createdWith) return false
        if (hostname != other.hostname) return false
        if (country != other.country) return false
        if (countryCode != other.countryCode) return false
        if (region != other.region) return false
        if (regionCode != other.regionCode) return false
        if (city != other.city) return false
        if (locale != other.locale) return false
        if (lastSeen != other.lastSeen) return false
        if (firstLaunch != other.firstLaunch) return false
        if (isBlocked != other.isBlocked) return false
        if (isUnsubscribed != other.isUnsubscribed) return false
        if (online != other.online) return false
        if (hasChats != other.hasChats) return false
        if (links != other.links) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same 29 properties as equals, using the usual 31 multiplier and 0 for null.
        // For id 5 and a null name, the first two steps give 5 and then 155.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (telegramUsername?.hashCode() ?: 0)
        result = 31 * result + (telegramBotUsername?.hashCode() ?: 0)
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + (lastOpenedChatId?.hashCode() ?: 0)
        result = 31 * result + (generatedName?.hashCode() ?: 0)
        result = 31 * result + email.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (securityHash?.hashCode() ?: 0)
        result = 31 * result + (firstSeen?.hashCode() ?: 0)
        // A list's hashCode depends on element order, which matches the order-sensitive list
        // comparison in equals.
        result = 31 * result + tags.hashCode()
        result = 31 * result + createdWith.hashCode()
        result = 31 * result + (hostname?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + region.hashCode()
        result = 31 * result + regionCode.hashCode()
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + locale.hashCode()
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        result = 31 * result + (firstLaunch?.hashCode() ?: 0)
        // Booleans add 1 for true and 0 for false instead of using Boolean.hashCode.
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + (if (isUnsubscribed) 1 else 0)
        result = 31 * result + (online?.hashCode() ?: 0)
        result = 31 * result + (hasChats?.hashCode() ?: 0)
        result = 31 * result + links.hashCode()
        return result
    }

    // Prints every constructor property, private ones included, but not color.
    override fun toString(): String {
        return "NCustomer(id=$id, name=$name, telegramUsername=$telegramUsername, telegramBotUsername=$telegramBotUsername, deviceId=$deviceId, lastOpenedChatId=$lastOpenedChatId, generatedName=$generatedName, email=$email, userId=$userId, company=$company, phone=$phone, securityHash=$securityHash, firstSeen=$firstSeen, tags=$tags, createdWith=$createdWith, hostname=$hostname, country=$country, countryCode=$countryCode, region=$region, regionCode=$regionCode, city=$city, locale=$locale, lastSeen=$lastSeen, firstLaunch=$firstLaunch, isBlocked=$isBlocked, isUnsubscribed=$isUnsubscribed, online=$online, hasChats=$hasChats, links=$links)"
    }

}
