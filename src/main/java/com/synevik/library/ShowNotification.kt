package com.synevik.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

/**
 * Posts a help-desk push as an ordered broadcast; ChatNotificationReceiver gets it last and shows
 * the notification unless a receiver before it (an open chat screen) cleared the result.
 */
fun showNotification(context: Context, message: RemoteMessage, backStackIntentsList: List<Intent>?) {
    val intent = Intent("HC_PUSH").setPackage(context.packageName).putExtra("data", HCPushDataModel(message))
    context.sendOrderedBroadcast(intent, null, ChatNotificationReceiver(backStackIntentsList), null, Activity.RESULT_OK, null, null)
}
