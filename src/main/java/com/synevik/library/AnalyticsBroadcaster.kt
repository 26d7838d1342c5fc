/*
 * Turns library state changes and events into broadcast intents sent from a nullable Context.
 * State goes out under the HC_STATE action, and events go out under HC_EVENTS with the event type
 * plus an optional screen and an optional string or Parcelable map. Each helper returns without
 * sending when the receiver Context is null.
 */
package com.synevik.library

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.synevik.library.core.SyneVik

internal fun Context?.sendStateBroadcast(state: SyneVik.State) {
    if (this == null) return

    val intent = Intent("HC_STATE")
    intent.putExtra("HC_STATE_TYPE", state)
    sendBroadcast(intent)
}

internal fun Context?.sendEventWithData(
    eventType: SyneVik.Event,
    vararg data: Pair<String, String>
) {
    sendEventWithScreen(eventType, null, data.toMap())
}

internal fun Context?.sendEventWithScreen(
    eventType: SyneVik.Event,
    screen: SyneVik.Screen? = null,
    data: Map<String, String>? = null
) {
    if (this == null) return

    val intent = Intent("HC_EVENTS")
    intent.putExtra("HC_EVENT_TYPE", eventType)
    screen?.let {
        intent.putExtra("HC_SCREEN_TYPE", it)
    }
    data?.let {
        // The map is copied into a HashMap because putExtra accepts a Serializable value and the
        // Map interface is not one.
        intent.putExtra("HC_EVENT_DATA", HashMap<String, String>(it))
    }
    sendBroadcast(intent)
}

internal fun Context?.sendParcelableEvent(
    eventType: SyneVik.Event,
    data: Map<String, Parcelable>?
) {
    if (this == null) return

    val intent = Intent("HC_EVENTS")
    intent.putExtra("HC_EVENT_TYPE", eventType)
    data?.let {
        intent.putExtra("HC_EVENT_DATA", HashMap<String, Parcelable>(it))
    }
    sendBroadcast(intent)
}
