/*
 * Collects small Android helpers as Context and Activity extensions, several with a top-level twin
 * that takes the context as a parameter for callers that cannot use extension syntax. Each helper
 * works alone. The only shared state is the notification map owned by ChatNotificationReceiver,
 * which clearNotifications cancels and then empties.
 */
package com.synevik.library

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.dimensionPixelSize(res: Int): Int =
        resources.getDimensionPixelSize(res)

/**
 * The product is truncated, not rounded: 3 dp at density 2.625 gives 7.875, returned as 7.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/**
 * Truncates to Int, while the top-level toPixels below keeps the Float: 1.3 dp at density 2.0
 * gives 2 here and 2.6 there.
 */
fun Context.toPixels(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

fun toPixels(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

fun Context.showToast(message: String? = null, @StringRes messageRes: Int? = null, backgroundColor: Int? = null) {
    StyledToast(this).apply {
        applyTheme(StyledToast.ToastStyle(backgroundColor))
        // messageRes wins when both are given. With neither, the toast shows empty text.
        if (messageRes != null) setText(messageRes) else setText(message.orEmpty())
        duration = Toast.LENGTH_SHORT
    }.show()
}

fun Context.openUrl(url: String?) {
    url ?: return
    try {
        // The result of addProtocol is used when it is non-null, otherwise the raw url. NEW_TASK
        // is needed because this context may not be an Activity.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.addProtocol() ?: url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // With no app able to view the link, the failure is only logged and nothing opens.
        Logger.logWarning("HCLog", "No activity for $url")
    }
}

/**
 * A null context yields null and opens nothing.
 */
fun openUrl(context: Context?, url: String?) = context?.openUrl(url)

fun Context.copyToClipboard(text: String, onCopied: (() -> Unit)? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    // Runs synchronously, after the clip has been set.
    onCopied?.invoke()
}

fun copyToClipboard(context: Context, text: String) = context.copyToClipboard(text)

fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.ensureNotificationChannel(id: String, @StringRes name: Int) {
    // Notification channels exist only from API 26, so older versions skip this entirely.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Creates the channel only when it is absent, so later calls never change the name or
    // importance of an existing channel.
    if (manager.getNotificationChannel(id) == null) {
        manager.createNotificationChannel(NotificationChannel(id, getString(name), NotificationManager.IMPORTANCE_HIGH))
    }
}

/** Removes the chat notifications and the message history kept for them. */
fun clearNotifications(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val ids = ChatNotificationReceiver.notificationsById
    // Every stored id is cancelled before the map is cleared; clearing first would lose the ids of
    // notifications still shown.
    for (i in 0 until ids.size()) manager.cancel(ids.keyAt(i))
    ids.clear()
}

fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}

@Suppress("DEPRECATION")
val Context.isNetworkConnected: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo?.isConnected == true

/** Opens the help desk's site, which the "powered by" logo links to. */
fun Context.openPoweredByLink() = openUrl("https://synevik.com")

fun hideKeyboard(context: Context) {
    // Does nothing unless the context is an Activity with a focused view.
    val view = (context as? Activity)?.currentFocus ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** False for an activity that is finishing or destroyed, whose views must not be loaded into. */
val Context.isContextAlive: Boolean
    get() = (this as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: true
