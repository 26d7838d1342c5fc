/*
 * Carries device and session details as a Gson model. Each field is marked @Expose and mapped to a
 * snake_case JSON key, so it is still included when Gson is set to skip unannotated fields.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfo {

    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null

    @Expose
    @SerializedName("locale")
    var locale: String? = null

    @Expose
    @SerializedName("sessions")
    var sessions: Int = 0

    /**
     * Gson reads and writes private fields like this one through reflection, so they appear in
     * serialized JSON even without a public accessor.
     */
    @Expose
    @SerializedName("first_launch")
    private var firstLaunch: String? = null

    @Expose
    @SerializedName("last_seen")
    private var lastSeen: String? = null

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null

    @Expose
    @SerializedName("app_version")
    var appVersion: String? = null

    @Expose
    @SerializedName("device_manufacturer")
    var deviceManufacturer: String? = null

    @Expose
    @SerializedName("device_model")
    var deviceModel: String? = null

    @Expose
    @SerializedName("os_version")
    var osVersion: String? = null

    /**
     * Sizes are boxed Longs so that an unknown value can stay null, and Gson leaves null fields
     * out of its output unless serializeNulls is configured.
     */
    @Expose
    @SerializedName("device_total_space")
    private var deviceTotalSpace: Long? = null

    @Expose
    @SerializedName("device_free_space")
    private var deviceFreeSpace: Long? = null

    @Expose
    @SerializedName("device_free_memory")
    private var deviceFreeMemory: Long? = null

    @Expose
    @SerializedName("jailbroken")
    private var jailbroken: Boolean? = null

    @Expose
    @SerializedName("sdk_version")
    var sdkVersion: String? = null

    @Expose
    @SerializedName("network")
    private var network: String? = null

    fun setDeviceFreeMemory(value: Long?) {
        deviceFreeMemory = value
    }

    fun setNetwork(value: String?) {
        network = value
    }

}
