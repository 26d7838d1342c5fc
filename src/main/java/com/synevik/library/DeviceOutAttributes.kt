/*
 * Defines the device attributes the SDK sends, with Gson names for each field. It can be built
 * directly or from a stored device response plus a numeric id. That constructor takes every value
 * from the response except two. The id is set only when greater than zero, and otherwise left
 * null. The device name always comes from Build.MODEL of the running device.
 */
package com.synevik.library

import android.os.Build

import com.google.gson.annotations.SerializedName

/**
 * By default Gson leaves out null fields, so any attribute left null, including an id of zero or
 * less, is absent from the sent JSON.
 */
data class DeviceOutAttributes(
    @SerializedName("sessions")
    val sessions: Int? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("device_manufacturer")
    val deviceManufacturer: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("device_model")
    val deviceModel: String? = null,
    @SerializedName("os_version")
    val osVersion: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null
) {
    /**
     * Everything but id and deviceName is copied from the holder's attributes and is null when any
     * link in that chain is null.
     */
    constructor(device: DataResponse3?, deviceId: Int) : this(
        sessions = device?.data?.attributes?.sessions,
        appVersion = device?.data?.attributes?.appVersion,
        deviceId = device?.data?.attributes?.deviceId,
        deviceManufacturer = device?.data?.attributes?.deviceManufacturer,
        id = if (deviceId > 0) deviceId else null,
        sdkVersion = device?.data?.attributes?.sdkVersion,
        locale = device?.data?.attributes?.locale,
        deviceName = Build.MODEL,
        deviceModel = device?.data?.attributes?.deviceModel,
        osVersion = device?.data?.attributes?.osVersion,
        timezone = device?.data?.attributes?.timezone,
    )

    /**
     * This text names every field, including deviceId, so whatever prints it exposes the
     * identifier.
     */
    override fun toString(): String =
        "NDeviceAttributes(sessions=$sessions, appVersion=$appVersion, deviceId=$deviceId, " +
            "deviceManufacturer=$deviceManufacturer, id=$id, sdkVersion=$sdkVersion, locale=$locale, " +
            "deviceName=$deviceName, deviceModel=$deviceModel, osVersion=$osVersion, timezone=$timezone)"
}
