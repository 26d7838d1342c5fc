/*
 * Carries a device's secret, country, city and push token as JSON fields for Gson. Each value
 * defaults to an empty string, so the no-argument form yields four empty strings. Equality and
 * hashing use all four fields in the same order.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class DeviceAttributes  (

        @SerializedName("secret")
        private val secret: String = "",

        @SerializedName("country")
        private val country: String = "",

        @SerializedName("city")
        private val city: String = "",

        @SerializedName("push_token")
        private val pushToken: String = "") {

    override fun toString(): String {
        return "NDeviceAttributes(secret=$secret, country=$country, city=$city, pushToken=$pushToken)"
    }

    /**
     * Equal only when all four strings match; an instance built with defaults equals any other
     * built with defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAttributes) return false

        if (secret != other.secret) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (pushToken != other.pushToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Calls hashCode directly on each field because Kotlin types them as non-null; each step
        // multiplies by 31 before adding the next field.
        var result = secret.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + pushToken.hashCode()
        return result
    }
}
