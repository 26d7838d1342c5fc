/*
 * Holds a customer's profile and converts it to the nested map sent as a request body and back.
 * Callers build instances through the Builder, which leaves the server-filled fields null and
 * blocked set to false. Three paths also create users: merge copies non-null contact fields and
 * custom data onto an existing user, fromMap splits a flat string map into known fields and custom
 * data, and Gson can fill every field by its serialized name. toHashMap wraps the attributes under
 * data.attributes, and attributesMap reads them back out of that structure.
 */
package com.synevik.library.core.models.user

import com.google.gson.annotations.SerializedName

class HCUser private constructor(
    @SerializedName("company")
    var company: String?,

    @SerializedName("custom_data")
    var customData: Map<String, Any?>?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("firedTriggers")
    var firedTriggers: List<String>?,

    @SerializedName("first_seen")
    var firstSeen: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("referrer")
    var referrer: String?,

    @SerializedName("source")
    var source: String?,

    @SerializedName("user_id")
    var userId: String?,

    @SerializedName("blocked")
    var blocked: Boolean?
) {
    /**
     * Builder-made users start with blocked set to false, so a Builder with nothing set still
     * passes isEmpty.
     */
    private constructor(builder: Builder) : this(
        company = builder.company,
        customData = builder.customData,
        email = builder.email,
        firedTriggers = null,
        firstSeen = null,
        name = builder.name,
        phone = builder.phone,
        referrer = null,
        source = null,
        userId = builder.userId,
        blocked = false
    )

    /**
     * Defaults to -1 until deserialization sets it from "id"; isEmpty, merge and toHashMap all
     * ignore it.
     */
    @SerializedName("id")
    var serverId: Int = -1

    val attributesMap: Map<String, Any?>?
        get() {
            // Rebuilds the full map on each read and takes data.attributes from it, so the map
            // always reflects the current fields.
            val jUserMap = toHashMap()
            @Suppress("UNCHECKED_CAST")
            val attributesMap = (jUserMap["data"] as? Map<String, Any?>)
                ?.get("attributes") as? Map<String, Any?>
            return attributesMap
        }

    fun isEmpty(): Boolean {
        // A blocked value of null or false counts as empty, and only true makes the user non-empty
        // on that field.
        return this.company == null && this.email == null && this.customData == null &&
                this.firedTriggers == null && this.firstSeen == null && this.name == null &&
                this.phone == null && this.referrer == null && this.source == null &&
                this.userId == null && this.blocked?.let { !it } ?: true
    }

    /**
     * Mutates and returns this. Null fields in user never clear existing values, and
     * firedTriggers, firstSeen, referrer, source, userId, blocked and serverId are left alone.
     */
    fun merge(user: HCUser): HCUser {
        val newCustomData: Map<String, Any?>?
        user.name?.let { this.name = it }
        user.email?.let { this.email = it }
        user.phone?.let { this.phone = it }
        user.company?.let { this.company = it }
        user.customData?.let {
            // On key clashes the incoming map wins: {a=1, b=2} merged with {b=3} gives {a=1, b=3}.
            newCustomData = if (this.customData == null) {
                it
            } else {
                this.customData?.plus(it)
            }
            this.customData = newCustomData
        }
        return this
    }

    fun toHashMap(): HashMap<String, Any?> {
        val attributes = HashMap<String, Any?>()

        // user_id, name, email and company are always written, as null if unset, while phone and
        // custom_data are written only when present.
        attributes["user_id"] = userId
        attributes["name"] = name
        attributes["email"] = email
        attributes["company"] = company
        phone?.let { attributes["phone"] = it }
        customData?.let { attributes["custom_data"] = it }

        val data = HashMap<String, Any?>()
        data["type"] = "customer"
        data["attributes"] = attributes

        val result = HashMap<String, Any?>()
        result["data"] = data
        return result
    }

    override fun toString(): String {
        return "HCUser(company=$company, customData=$customData, email=$email, firedTriggers=$firedTriggers, firstSeen=$firstSeen, name=$name, phone=$phone, referrer=$referrer, source=$source, userId=$userId)"
    }

    /**
     * Prefills the profile fields from an existing user when one is given, so a copy can be
     * changed field by field.
     */
    class Builder(val user: HCUser? = null) {

        var customData: Map<String, Any?>? = user?.customData
        var email: String? = user?.email
        var name: String? = user?.name
        var phone: String? = user?.phone
        var company: String? = user?.company
        var userId: String? = user?.userId

        fun withCustomData(value: Map<String, Any?>?) = apply { customData = value }

        fun withEmail(value: String) = apply { email = value }

        fun withName(value: String) = apply { name = value }

        fun withPhone(value: String) = apply { phone = value }

        fun withCompany(value: String) = apply { company = value }

        fun withUserId(value: String) = apply { userId = value }

        fun build() = HCUser(this)
    }

    companion object {

        @JvmStatic
        fun createEmpty(): HCUser {
            return Builder().build()
        }

        /**
         * Removes name, email, phone and company from the caller's map, so that map is changed
         * after the call. Every remaining key becomes custom data: {name=Ann, plan=pro} gives name
         * Ann and customData {plan=pro}. customData is never null here; an input with only known
         * keys gives an empty map.
         */
        fun fromMap(data: MutableMap<String, String>): HCUser {
            val name = data["name"]
            data.remove("name")
            val email = data["email"]
            data.remove("email")
            val phone = data["phone"]
            data.remove("phone")
            val company = data["company"]
            data.remove("company")
            val customData = HashMap<String, String?>()
            for (key in data.keys) {
                customData[key] = data[key]
            }
            return Builder()
                .apply {
                    name?.let { withName(it) }
                    email?.let { withEmail(it) }
                    phone?.let { withPhone(it) }
                    company?.let { withCompany(it) }
                }
                .withCustomData(customData)
                .build()
        }
    }

}
