package com.synevik.library

/**
 * Pairs an API result with the device it concerns.
 */
internal class DeviceEvent(
    private val deviceId: Int,
    val data: NDeviceOut
)
