/*
 * Gathers facts about the running device and app into a DeviceInfo, and builds the NDeviceOut
 * request body from a device response. createDeviceInfo takes the app version from getAppInfo and
 * the locale from getLocaleTag. It takes the network type and free memory from the private helpers
 * below. createRequest stands apart and works only from its arguments.
 */
package com.synevik.library

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.synevik.library.core.models.user.HCUser
import java.util.TimeZone

@Suppress("DEPRECATION")
fun Context.createDeviceInfo(firebaseToken: String): DeviceInfo {
  val deviceInfo = DeviceInfo()
  val appInfo = getAppInfo()
  // A blank token only logs, and deviceId keeps whatever value DeviceInfo() gave it.
  if (firebaseToken.isNotBlank()) {
    deviceInfo.deviceId = firebaseToken
  } else {
    Logger.log("HCLog", "firebase token is blank")
  }
  deviceInfo.appVersion = appInfo["version_name"]
  deviceInfo.sdkVersion = "3.3.0"
  deviceInfo.deviceManufacturer = Build.MANUFACTURER.toString()
  // Adds one to the starting value of sessions on a freshly built DeviceInfo.
  deviceInfo.sessions += 1
  deviceInfo.timezone = TimeZone.getDefault().id
  deviceInfo.deviceModel = Build.MODEL.toString()
  deviceInfo.locale = getLocaleTag()
  deviceInfo.osVersion = "Android ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})"
  deviceInfo.setNetwork(getNetworkType(this))
  deviceInfo.setDeviceFreeMemory(getAvailableMemory(this))

  return deviceInfo
}

@Suppress("DEPRECATION", "MagicNumber")
private fun getNetworkType(context: Context): String {
  val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  val activeNetworkInfo = connectivityManager.activeNetworkInfo

  var result: String? = null
  // No active network gives null here and falls to else, giving NETWORK_TYPE_UNKNOWN. Wi-Fi gives
  // NETWORK_TYPE_WIFI whatever the subtype, and a mobile subtype not listed gives
  // NETWORK_TYPE_MOBILE.
  when (activeNetworkInfo?.type) {
    ConnectivityManager.TYPE_WIFI ->
      result = "NETWORK_TYPE_WIFI"
    ConnectivityManager.TYPE_MOBILE ->
      when (activeNetworkInfo.subtype) {
        TelephonyManager.NETWORK_TYPE_1xRTT -> result = "NETWORK_TYPE_1xRTT"
        TelephonyManager.NETWORK_TYPE_CDMA -> result = "NETWORK_TYPE_CDMA"
        TelephonyManager.NETWORK_TYPE_EDGE -> result = "NETWORK_TYPE_EDGE"
        TelephonyManager.NETWORK_TYPE_EVDO_0 -> result = "NETWORK_TYPE_EVDO_0"
        TelephonyManager.NETWORK_TYPE_EVDO_A -> result = "NETWORK_TYPE_EVDO_A"
        TelephonyManager.NETWORK_TYPE_GPRS -> result = "NETWORK_TYPE_GPRS"
        TelephonyManager.NETWORK_TYPE_HSDPA -> result = "NETWORK_TYPE_HSDPA"
        TelephonyManager.NETWORK_TYPE_HSPA -> result = "NETWORK_TYPE_HSPA"
        TelephonyManager.NETWORK_TYPE_HSUPA -> result = "NETWORK_TYPE_HSUPA"
        TelephonyManager.NETWORK_TYPE_UMTS -> result = "NETWORK_TYPE_UMTS"
        TelephonyManager.NETWORK_TYPE_IDEN -> result = "NETWORK_TYPE_IDEN"
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> result = "NETWORK_TYPE_UNKNOWN"
        else -> result = "NETWORK_TYPE_MOBILE"
      }
    else ->
      result = "NETWORK_TYPE_UNKNOWN"
  }

  // Every branch above assigns result, so this non-null assertion does not throw.
  return result!!
}

/**
 * Returns ActivityManager's availMem, the memory available on the system, in bytes.
 */
private fun getAvailableMemory(context: Context): Long {
  val memoryInfo = ActivityManager.MemoryInfo()
  val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  activityManager.getMemoryInfo(memoryInfo)
  return memoryInfo.availMem
}


internal fun createRequest(
  device: DataResponse3?,
  user: HCUser?,
  deviceId: Int,
  appId: Int
): NDeviceOut {
  // A null device or null data gives NDeviceOut(null). A null user only passes null as the
  // customer into DeviceRelationships.
  return device?.data?.let {
    val deviceCustomerData = user?.let { NDeviceCustomer(it) }
    val deviceApp = DeviceApplicationData(appId)
    val deviceAppResponse = DeviceApplicationResponse(deviceApp)
    val deviceDataRelationships = DeviceRelationships(deviceCustomerData, deviceAppResponse)
    val deviceAttributes = DeviceOutAttributes(device, deviceId)
    val deviceData = DeviceOutData(deviceAttributes, deviceDataRelationships)
    NDeviceOut(deviceData)
  } ?: NDeviceOut(null)
}

/**
 * The version_name key is the one createDeviceInfo reads. versionName can be null, so the values
 * are nullable.
 */
internal fun Context.getAppInfo(): Map<String, String?> {
  val info = packageManager.getPackageInfo(packageName, 0)
  return mapOf("version_name" to info.versionName, "package" to packageName)
}

/**
 * Gives a BCP 47 tag for the default locale, for example en-US.
 */
internal fun getLocaleTag(): String = java.util.Locale.getDefault().toLanguageTag()
