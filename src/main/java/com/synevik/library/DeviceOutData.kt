/*
 * Gson-mapped device payload; attributes and relationships default to null when a caller omits
 * them.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class DeviceOutData(
        @SerializedName("attributes")
        private val attributes: DeviceOutAttributes? = null,
        @SerializedName("relationships")
        val relationships: DeviceRelationships? = null,
        @SerializedName("type")
        private val type: String = "devices"
)
