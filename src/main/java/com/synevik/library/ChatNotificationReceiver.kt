/*
 * Posts chat push notifications: onReceive reads an HCPushDataModel from the "data" extra, loads
 * the stored theme, and continues only when the broadcast result code is RESULT_OK.
 * showNotification chooses a loaded or placeholder avatar, then postNotification appends the
 * message to the shared per-id history in notificationsById. It then builds the content and reply
 * PendingIntents and hands everything to buildNotification. The theme field must be loaded before
 * any of this, since notificationsTheme reads it on every access. The history lives in the
 * companion object, so it is shared by every receiver instance in the process.
 */
package com.synevik.library

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.drawable.IconCompat
import com.google.gson.GsonBuilder
import com.synevik.library.core.HcMessageSenderService
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory

/**
 * backStackIntents, when given, are placed beneath the chat screen in the task stack opened from
 * the notification, unless a deeplink takes precedence.
 */
class ChatNotificationReceiver(
    private val backStackIntents: List<Intent>? = null
) : BroadcastReceiver() {

    /**
     * Assigned on every onReceive; postNotification calls it with a safe call.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Default theme, used until loadTheme replaces it in onReceive.
     */
    private var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    /**
     * A getter rather than a stored value, so it always reflects the theme most recently loaded.
     */
    private val notificationsTheme: HCNotificationsTheme get() = theme.notifications

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val resultCode = resultCode

        // A missing or absent "data" extra ends handling before the theme is loaded, and nothing
        // is posted.
        val parcelableExtra: HCPushDataModel? = intent.getParcelableExtra("data")
        val chatMessage = parcelableExtra ?: return

        // Must run before showNotification, because the avatar and notification builders read
        // notificationsTheme, which is derived from this field.
        theme = loadTheme(context)
        when (resultCode) {
            Activity.RESULT_OK -> showNotification(context, chatMessage)
            else -> {
                //do nothing
            }
        }
    }

    private fun showNotification(context: Context, chatMessage: HCPushDataModel) {
        if (chatMessage.avatar != null) {
            loadAvatarAndPost(context, chatMessage)
        } else {
            // Only "agent" and "customer" get a placeholder avatar; agents get initials, and
            // customers get the full authorName. Any other sender leaves the avatar null, so the
            // notification has no large icon and the Person has no icon.
            val avatar = when (chatMessage.from) {
                "agent" -> {
                    createPlaceholderAvatar(
                        context,
                        parseColor(chatMessage),
                        chatMessage.authorName.getInitials(),
                        notificationsTheme.getNotificationTheme()
                    )
                }

                "customer" -> {
                    createPlaceholderAvatar(
                        context,
                        parseColor(chatMessage),
                        chatMessage.authorName,
                        notificationsTheme.getNotificationTheme()
                    )
                }

                else -> {
                    null
                }
            }

            postNotification(context, avatar, chatMessage, chatMessage.badge)
        }
    }

    private fun postNotification(context: Context, avatar: Bitmap?, chatMessage: HCPushDataModel, badge: Int) {
        // This local shadows the theme field inside this method and holds only the notifications
        // part.
        val theme = notificationsTheme

        // Deeplink notifications share one fixed id and replace each other
        val uniqueNotificationId = if (chatMessage.isDeeplink) 66895 else chatMessage.chatId
        val broadcastMessage = chatMessage.isBroadcast

        // Title precedence: the string resource if set, then the literal channelTitle, then the
        // author's name.
        val notificationTitle =
            theme.channelTitleRes?.let { context.getString(it) }
                ?: theme.channelTitle
                ?: chatMessage.authorName

        // The list is fetched from the shared map and mutated in place, so later pushes for the
        // same id see every earlier message.
        val map = notificationsById
        val messages = map[uniqueNotificationId] ?: ArrayList()
        if (chatMessage.isDeeplink) {
            // A deeplink push discards the earlier history, so its notification shows only the
            // newest message.
            messages.clear()
            map.remove(uniqueNotificationId)
        }

        messages.add(NotificationMessage(context, chatMessage, avatar))
        map.put(uniqueNotificationId, messages)

        // The notification id doubles as the chat id, so deeplink pushes pass the fixed deeplink
        // id here.
        val pendingIntent = createContentIntent(
            context = context,
            chatId = uniqueNotificationId,
            isBroadcast = broadcastMessage,
            deeplink = chatMessage.getDeeplink()
        )

        // The reply action is offered only for plain, non-broadcast messages, so isBroadcast is
        // always false when this branch runs.
        val replyIntent = if (chatMessage.isMessage && !chatMessage.isBroadcast) {
            createReplyIntent(
                context = context,
                requestCode = uniqueNotificationId,
                isBroadcast = broadcastMessage
            )
        } else {
            null
        }

        val notification = buildNotification(
            context = context,
            message = chatMessage.text ?: "",
            bitmap = avatar,
            resultPendingIntent = pendingIntent,
            replyIntent = replyIntent,
            notificationTitle = notificationTitle,
            messagesList = messages,
            badgeCount = badge
        ).build()

        // Notifying with the same id replaces that chat's earlier notification instead of adding a
        // second one.
        notificationManager?.notify(uniqueNotificationId, notification)
    }

    private fun createReplyIntent(
        context: Context,
        requestCode: Int,
        isBroadcast: Boolean
    ): PendingIntent {
        // The notification id travels both as the HC_EXTRA_ITEM_ID extra and as the request code,
        // giving each chat its own reply PendingIntent.
        val intent = Intent(context, HcMessageSenderService::class.java).apply {
            action = "hc_action_reply"
            putExtra("HC_EXTRA_ITEM_ID", requestCode)
            putExtra("HC_IS_BROADCAST", isBroadcast)
        }
        // FLAG_MUTABLE is required because the system writes the RemoteInput reply text into this
        // intent when it fires.
        return PendingIntent.getService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * For example, "#FF0000" yields opaque red, while a null or malformed colour throws and falls
     * back to colorWhiteQuint.
     */
    private fun parseColor(chatMessage: HCPushDataModel): Int {
        return try {
            Color.parseColor(chatMessage.color)
        } catch (e: Exception) {
            ThemeColorRegistry.colorWhiteQuint
        }
    }

    /**
     * Only called after showNotification has checked that avatar is non-null, which the !! below
     * relies on.
     */
    private fun loadAvatarAndPost(context: Context, chatMessage: HCPushDataModel) {
        // Both callbacks parse the colour with parseColor(), so an invalid colour here falls
        // back to the default colour.
        loadAvatarBitmap(context, chatMessage.avatar!!, { drawable ->
            val avatar = createPlaceholderAvatar(
                context,
                parseColor(chatMessage),
                chatMessage.authorName.getInitials(),
                notificationsTheme.getNotificationTheme(),
                drawable
            )
            postNotification(context, avatar, chatMessage, chatMessage.badge)
        }, {
            val avatar = createPlaceholderAvatar(
                context,
                parseColor(chatMessage),
                chatMessage.authorName.getInitials(),
                notificationsTheme.getNotificationTheme()
            )
            postNotification(context, avatar, chatMessage, chatMessage.badge)
        })
    }

    /**
     * CLEAR_TOP with NEW_TASK lets a tap from outside the app reuse an existing main activity and
     * deliver the chat id and broadcast flag as extras.
     */
    private fun createChatIntent(context: Context, chatId: Int, isBroadcast: Boolean): Intent {
        return SyneVikMainActivity.createIntent(context).apply {
            putExtra("id", chatId)
            putExtra("isBroadcast", isBroadcast)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = Intent.ACTION_VIEW
        }
    }

    private fun createDeeplinkIntent(deeplink: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deeplink)
        )
    }

    /**
     * Precedence: a deeplink intent first, then a back stack ending in the chat screen, then the
     * chat screen alone.
     */
    private fun createContentIntent(
        context: Context,
        chatId: Int,
        isBroadcast: Boolean,
        deeplink: String?
    ): PendingIntent? {
        val chatIntent = createChatIntent(context, chatId, isBroadcast)
        var intent: PendingIntent? = null
        if (deeplink != null) {
            intent = createActivityIntent(context, 66895, createDeeplinkIntent(deeplink))
        }
        val backStackIntents = backStackIntents
        if (intent == null && backStackIntents != null) {
            val stackBuilder = TaskStackBuilder.create(context)
            // The chat intent goes last, so it is the top activity, with backStackIntents below it
            // in their given order.
            val intents = backStackIntents + listOf(chatIntent)
            intents.forEach {
                stackBuilder.addNextIntent(it)
            }
            // The back-stack PendingIntent is keyed by chat id, so each chat keeps its own extras
            // with FLAG_UPDATE_CURRENT.
            intent = stackBuilder.getPendingIntent(
                chatId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Reached when there is no deeplink and no back stack was supplied.
        return intent ?: createActivityIntent(context, chatId, chatIntent)
    }

    private fun createActivityIntent(
        context: Context,
        requestCode: Int,
        chatIntent: Intent
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            chatIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun buildNotification(
        context: Context,
        message: String,
        bitmap: Bitmap?,
        resultPendingIntent: PendingIntent?,
        replyIntent: PendingIntent?,
        notificationTitle: String,
        messagesList: List<NotificationMessage>,
        badgeCount: Int
    ): NotificationCompat.Builder {
        // Reply-capable notifications use MessagingStyle with the whole stored history. Others use
        // BigTextStyle, whose summary is the oldest stored message for that id.
        val messagingStyle = if (replyIntent != null) {
            // The constructor argument is the display name of the local user in the conversation.
            NotificationCompat.MessagingStyle(context.getString(R.string.notifications_you)).also { style ->
                messagesList.forEach {
                    style.addMessage(it.message)
                }
                Logger.log("MessagesMessages", messagesList.joinToString { it.message?.text?.toString() ?: "null" })
                style.conversationTitle = notificationTitle
            }
        } else {
            NotificationCompat.BigTextStyle().also { style ->
                style.setBigContentTitle(notificationTitle)
                style.setSummaryText(messagesList.firstOrNull()?.message?.text?.toString() ?: "")
            }
        }
        val notificationTheme = notificationsTheme

        // This reads the field theme, not the local above: a custom main colour wins, then the
        // notifications colour, then gray.
        val mainColor = if (theme.usesCustomMainColor()) {
            theme.mainColor
        } else {
            notificationTheme.color ?: Color.GRAY
        }
        // On API 26 and later this channel id must name an existing channel, or the system drops
        // the notification.
        val builder = NotificationCompat
            .Builder(context, "com.synevik.sdk.ANDROID.customer")
            .setContentTitle(notificationTitle)
            .setContentText(message)
            .setColor(mainColor)
            .setSmallIcon(notificationTheme.smallIcon)
            .setLargeIcon(bitmap)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setStyle(messagingStyle)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setGroup("key")

        // Zero or negative badge counts leave the number unset.
        if (badgeCount > 0) {
            builder.setNumber(badgeCount)
        }


        if (replyIntent != null) {
            val replyLabel = context.getString(R.string.hc_message_hint)
            // The typed reply is stored in the result bundle under this key, so the receiving
            // service must read the same key.
            val remoteInput = RemoteInput.Builder("HC_EXTRA_TEXT_REPLY")
                .setLabel(replyLabel)
                .build()

            val replyAction = NotificationCompat.Action.Builder(
                R.drawable.ic_hc_send,
                context.getString(R.string.hc_message_reply),
                replyIntent
            )
                .addRemoteInput(remoteInput)
                .build()

            builder.addAction(replyAction)
        }
        return builder
    }

    /**
     * Reads the options JSON saved under "options_data". A missing entry makes Gson return null,
     * and a parse error is caught; in both cases the default theme is returned.
     */
    private fun loadTheme(context: Context): HCTheme {
        val optionsPrefs = context.getSharedPreferences("hc.sdk.settings", Context.MODE_PRIVATE)
        val optionsString = optionsPrefs.getString("options_data", null)
        val theme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()
        return try {
            val options = GsonBuilder()
                .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                .create()
                .fromJson(optionsString, HCOptions::class.java)
            options?.theme ?: theme
        } catch (e: Exception) {
            theme
        }
    }

    companion object {
        /**
         * Keyed by notification id and shared by every receiver instance, so the history persists
         * between broadcasts for the life of the process.
         */
        val notificationsById = SparseArray<ArrayList<NotificationMessage>>()
    }

    /**
     * Wraps one MessagingStyle message; the no-argument constructor leaves message null.
     */
    class NotificationMessage() {
        var message: NotificationCompat.MessagingStyle.Message? = null
            private set

        /**
         * The text passes through describeAttachment before use, and the timestamp is the time of
         * receipt rather than a time from the push.
         */
        constructor(
            context: Context,
            chatMessage: HCPushDataModel,
            avatar: Bitmap?
        ) : this() {
            val content = describeAttachment(context, MessageContent.MessageText(chatMessage.text ?: ""))
            message = NotificationCompat.MessagingStyle.Message(
                content,
                System.currentTimeMillis(),
                Person.Builder()
                    .setName(chatMessage.authorName)
                    .setIcon(if (avatar != null) IconCompat.createWithBitmap(avatar) else null)
                    .setKey(chatMessage.authorName + chatMessage.avatar + chatMessage.color)
                    .build()
            )
        }
    }
}
