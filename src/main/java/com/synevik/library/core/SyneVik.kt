/*
 * A static entry point that forwards almost every call to one SyneVikFacade held in router, and
 * returns a fallback or does nothing while that facade is absent. initService must run first. It
 * loads the token and config holders, sets the 24-hour time format, creates the facade, builds a
 * private Koin application from the NetworkConfig modules, and prepares image loading, the
 * notification channel and emoji data. initialize then hands credentials, user and options to the
 * facade. closeChat and both trackEvent overloads first check isInitialized, which combines the
 * local setup with the facade's own readiness.
 */
package com.synevik.library.core

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.ConfigHolder
import com.synevik.library.Logger
import com.synevik.library.NetworkConfig
import com.synevik.library.R
import com.synevik.library.TokenHolder
import com.synevik.library.ensureNotificationChannel
import com.synevik.library.initImageLoader
import com.synevik.library.setUse24HourFormat
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.emojify.EmojiUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object SyneVik {
    const val TAG = "SyneVik"

    const val REMOTE_MESSAGE = "REMOTE_MESSAGE"
    const val UNREAD_CHATS = "UNREAD_CHATS"
    const val URL = "HC_URL"
    const val SCREEN_TYPE = "HC_SCREEN_TYPE"
    const val EVENT_TYPE = "HC_EVENT_TYPE"
    const val EVENT_DATA = "HC_EVENT_DATA"
    const val STATE_TYPE = "HC_STATE_TYPE"
    const val EVENTS = "HC_EVENTS"
    const val STATE = "HC_STATE"

    /**
     * Declared lateinit, so it is only read through ::koinApp.isInitialized checks here; reading
     * it directly before initService throws.
     */
    lateinit var koinApp: KoinApplication
    /**
     * Null until initService runs; every delegation uses a safe call, so before then these calls
     * return null, a default, or silently skip their callback.
     */
    private var router: SyneVikFacade? = null

    @JvmStatic
    fun getVersion(): String = "3.3.0"

    /**
     * Without a facade, each read builds a new DEFAULT theme rather than returning a shared
     * instance.
     */
    @JvmStatic
    val theme: HCTheme
        get() = router?.getTheme() ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    /**
     * Reports IDLE until initService has created the facade.
     */
    @JvmStatic
    val state: State
        get() = router?.getState() ?: State.IDLE

    @JvmStatic
    val user: HCUser?
        get() = router?.getUser()

    @JvmStatic
    val chatUrl: String?
        get() = router?.getToken()

    @JvmStatic
    fun initService(context: Context) {
        // Returns early only when both the facade and the Koin app exist; if only one was set, the
        // whole setup reruns and replaces the facade.
        if (router != null && ::koinApp.isInitialized) return
        // Built from the application package name, so package "a.b" yields
        // "a.b.synevik.picker.provider".
        TokenHolder.set(context.applicationContext.packageName + ".synevik.picker.provider")
        setUse24HourFormat(DateFormat.is24HourFormat(context))
        ConfigHolder.loadConfig(context)
        router = SyneVikFacade(context)
        koinApp = koinApplication {
            androidContext(context)
            androidLogger(Level.ERROR)
            modules(
                listOf(
                    NetworkConfig.moduleB(),NetworkConfig.moduleI(),NetworkConfig.moduleF(), NetworkConfig.moduleE(),
                    NetworkConfig.moduleG(), NetworkConfig.moduleD(), NetworkConfig.moduleH(), NetworkConfig.moduleK(),
                    NetworkConfig.moduleJ(), NetworkConfig.moduleM(), NetworkConfig.moduleL()
                )
            )
        }
        initImageLoader(context)
        initNotifications(context)
        EmojiUtils.instance.load(context)
        router?.destroy()
    }

    @JvmOverloads
    @JvmStatic
    fun initialize(
        organization: String,
        appId: Int,
        secret: String,
        user: HCUser? = null,
        options: HCOptions? = null,
        callback: Callback<Any>? = null
    ) {
        // If initService was never called, this does nothing and the callback is never invoked.
        router?.initialize(organization, appId, secret, user, callback, options)
    }

    private fun initNotifications(context: Context) {
        context.ensureNotificationChannel("com.synevik.sdk.ANDROID.customer", R.string.hc_notification_channel_text)
    }

    /**
     * True only when the facade exists, koinApp is set and the facade itself reports being
     * initialized.
     */
    @JvmStatic
    fun isInitialized(): Boolean =
        router != null && ::koinApp.isInitialized && (router?.isInitialized() ?: false)

    @JvmOverloads
    @JvmStatic
    fun showKbScreen(articleUrl: String, options: HCOptions? = null, callback: Callback<Any>? = null) {
        router?.openChatWithArticle(articleUrl, options, callback)
    }

    @JvmOverloads
    @JvmStatic
    fun showChatScreen(options: HCOptions? = null, callback: Callback<Any>? = null) {
        router?.openChat(options, callback)
    }

    @JvmOverloads
    @JvmStatic
    fun logout(callback: Callback<Any>? = null) {
        // Logout always asks the facade to remove the Firebase token.
        router?.logout(removeFirebaseToken = true, callback = callback)
    }

    @JvmOverloads
    @JvmStatic
    fun showNotification(message: RemoteMessage, backStackIntentsList: List<Intent>? = null) {
        router?.handlePushMessage(message, backStackIntentsList)
    }

    @Deprecated("Will be removed soon", ReplaceWith("showNotification(remoteMessage)"), level = DeprecationLevel.HIDDEN)
    @JvmStatic
    fun addNotification(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage)
    }

    @JvmStatic
    fun closeChat() {
        // Unlike most methods, this logs a warning and returns when the SDK is not ready, instead
        // of relying on the null-safe call alone.
        if (!isInitialized()) {
            Logger.logWarning("HCLog", "Can't close chat. SDK is not initialized")
            return
        }

        val isSesionActive = router?.isSessionActive() ?: false
        val isChatListOpened = isChatsListVisible()
        // The session is cleared if either the chat session is active or the facade reports push
        // as enabled, which this object treats as the chats list being visible.
        if (isSesionActive || isChatListOpened) {
            router?.clearSession()
        }
    }

    @JvmStatic
    fun isChatVisible() = router?.isSessionActive() ?: false

    /**
     * Visibility of the chats list is taken from the facade's isPushEnabled result.
     */
    @JvmStatic
    fun isChatsListVisible() = router?.isPushEnabled() ?: false

    @JvmStatic
    @JvmOverloads
    fun sendMessage(text: String, forceNewChat: Boolean = false, callback: Callback<String>? = null) {
        router?.sendMessage(text, forceNewChat, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun updateUser(user: HCUser?, callback: Callback<HCUser>? = null) {
        // Same call as forceUpdateUser except force is false; both remove the Firebase token.
        router?.updateUser(user, force = false, removeFirebaseToken = true, callback = callback)
    }

    @JvmStatic
    @JvmOverloads
    fun forceUpdateUser(user: HCUser?, callback: Callback<HCUser>? = null) {
        router?.updateUser(user, force = true, removeFirebaseToken = true, callback = callback)
    }

    @JvmOverloads
    @JvmStatic
    fun trackEvent(eventName: String,
                   data: Map<String, Any>,
                   callback: Callback<Any>? = null
    ) {
        // This path reports the failure through callback.onError, so callers get a response even
        // before initialization.
        if (!isInitialized()) {
            Logger.logWarning("HCLog", "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }

        router?.sendEvent(eventName, data, callback)
    }

    @JvmOverloads
    @JvmStatic
    fun trackEvent(eventName: String,
                   url: String? = null,
                   urlTitle: String? = null,
                   callback: Callback<Any>? = null
    ) {
        if (!isInitialized()) {
            Logger.logWarning("HCLog", "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }

        // Only non-null arguments become keys: url "x" with a null title gives {"url": "x"}, and
        // with both null an empty map is still sent.
        val data = HashMap<String, Any>()
        if (url != null) {
            data["url"] = url
        }
        if (urlTitle != null) {
            data["title"] = urlTitle
        }

        router?.sendEvent(eventName, data, callback)
    }

    @JvmStatic
    fun getUnreadChatsCount(callback: Callback<Int>) {
        // If initService was never called, the callback is never invoked.
        router?.fetchUnreadCount(callback)
    }

    enum class Screen {
        PRE_CHAT_FORM, CHAT, CHATS_LIST, IMAGE_PREVIEW, FILE_PICKER
    }

    enum class State {
        IDLE, READY, LOADING, HIDDEN, ERROR_BLOCKED_USER, ERROR_INITIALIZATION, ERROR_UNKNOWN;

        /**
         * True for the three ERROR_ values only.
         */
        fun isError() = this == ERROR_BLOCKED_USER || this == ERROR_INITIALIZATION || this == ERROR_UNKNOWN

        /**
         * Counts every state other than IDLE and LOADING, so HIDDEN and all error states are
         * treated as initialized.
         */
        fun isInitialized() = this != IDLE && this != LOADING

        fun isReady() = this == READY

        /**
         * Gives readable labels, for example ERROR_BLOCKED_USER prints as "User is blocked".
         */
        override fun toString(): String =
                when (this) {
                    IDLE -> "Idle"
                    READY -> "Ready"
                    LOADING -> "Loading"
                    HIDDEN -> "Hidden"
                    ERROR_BLOCKED_USER -> "User is blocked"
                    ERROR_INITIALIZATION -> "Initialization error"
                    ERROR_UNKNOWN -> "Error unknown"
                }
    }

    enum class Event {
        FIRST_MESSAGE, SCREEN_CLOSED, SCREEN_OPENED, CHAT_CREATED,
        MESSAGE_SENDING, ON_IMAGE_URL, ON_FILE_URL, ON_ANY_OTHER_URL,
        ON_UNREAD_COUNT_CHANGED, ON_FIREBASE_NOTIFICATION
    }

    object KB {
        fun openArticlePreview(url: String) {
            router?.handleDeepLink(url)
        }

        @JvmStatic
        fun openArticle(articleId: Int) {
            router?.openArticle(articleId)
        }
    }
}
