/*
 * Coordinates the chat SDK's lifecycle: initialization, user updates, logout, options, outgoing
 * messages and events, plus reactions to socket and message-sender callbacks. Every state change
 * goes through setState, which records the previous state and broadcasts the new one, so the host
 * app always sees the same sequence the class tracks. A full start is initializeSdk, then
 * application switch and options, then initializeInternal, which loads data, updates the user,
 * starts the ping loop and ends in READY. The ping job is shared state: one loop at a time,
 * cancelled on logout.
 */
package com.synevik.library.core

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.synevik.library.sendEventWithScreen
import com.synevik.library.sendStateBroadcast
import com.synevik.library.ChatData
import com.synevik.library.NMessageItem
import com.synevik.library.ChatSessionManager
import com.synevik.library.ChatSettings
import com.synevik.library.ChatThemeController
import com.synevik.library.BaseViewModel
import com.synevik.library.ConfigHolder
import com.synevik.library.FirebaseTokenHelper
import com.synevik.library.InitModel
import com.synevik.library.Logger
import com.synevik.library.MessageSender
import com.synevik.library.TypingData
import com.synevik.library.UserChanged
import com.synevik.library.ApplicationSettings
import com.synevik.library.clearNotifications
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.repository.socket.SocketRepository

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered as a listener on both the message sender and the socket repository, so it also drives
 * state changes from server-side events.
 */
internal class SyneVikCore(
    context: Context,
    repository: ChatSessionManager,
    private val messagesSender: MessageSender,
    private val themeController: ChatThemeController
) : BaseViewModel(context, repository),
    MessageSender.MessageSenderListener,
    SocketRepository.RepositoryListener,
    KoinComponent {

    /**
     * Null means no ping loop is running; startPingLoop checks it so only one loop exists, and
     * logoutInternal cancels and clears it so a later initialization can start a fresh loop.
     */
    private var pingJob: Job? = null

    /**
     * Holds the state before the most recent setState call; onSettingsChanged restores it when the
     * chat is re-enabled.
     */
    private var previousState = SyneVik.State.IDLE
    private var currentState = previousState

    /**
     * Registering in init means callbacks can arrive as soon as the object exists, before any
     * initialization has run.
     */
    init {
        messagesSender.addListener(this)
        repository.socketRepository.registerListener(this)
    }

    /**
     * Koin lookups resolve against the SDK's own container held in ConfigHolder, not a global Koin
     * instance.
     */
    override fun getKoin(): Koin {
        return ConfigHolder.koin
    }

    /**
     * Runs only when both a stored application and a stored user exist; isAutoload skips the
     * application switch, option application and push token registration.
     */
    fun restoreSession() {
        val application = repository.applicationInfo
        val user = repository.currentUser
        if (application != null && user != null) {
            initializeSdk(
                organization = application.organization,
                appId = application.id,
                secret = application.secret,
                user = user,
                callback = null,
                isAutoload = true
            )
        }
    }

    /**
     * LocalBroadcastManager delivers only inside this process; receivers filter on action
     * "HC_BROADCAST" with type "close".
     */
    fun sendCloseBroadcast() {
        Intent("HC_BROADCAST").apply {
            putExtra("type", "close")
            LocalBroadcastManager.getInstance(context).sendBroadcast(this)
        }
    }

    fun buildChatUrl(): String? {
        return (repository.customerId ?: return null)
            .let { id -> repository.domainRepository.get()?.let { id to it } ?: return null }
            .let { (id, domain) ->
                "https://${domain}.synevik.com/v2/chats/$id"
            }
    }

    fun getTheme(): HCTheme = repository.options.theme

    fun getState(): SyneVik.State {
        return currentState
    }

    fun getUser(): HCUser? {
        return repository.currentUser
    }

    /**
     * A null user or a null blocked flag both count as not blocked.
     */
    fun isUserBlocked(): Boolean {
        return getUser()?.blocked == true
    }

    fun setOptions(opts: HCOptions?) {
        // NonCancellable lets the options finish applying even if the surrounding scope is
        // cancelled mid-way.
        launch(NonCancellable) {
            applyOptionsInternal(opts)
        }
    }

    private suspend fun applyOptionsInternal(opts: HCOptions?) {
        if (opts == null) return
        // A legacy theme, when present, overrides the theme field; the caller's options object is
        // modified in place.
        opts.theme = opts.themeLegacy?.let { LegacyThemeMapper(context).map(it) } ?: opts.theme
        repository.setOptions(opts)
        themeController.setTheme(opts.theme)
    }

    fun getUnreadChatsCount(callback: Callback<Int>) {
        // The unauthorized or blocked case answers 0 synchronously without any network call;
        // otherwise the callback fires later from a coroutine.
        if (!repository.isAuthorized || isUserBlocked()) {
            Logger.logWarning(HC_LOG, "Can't get unread chats count. User is not created or blocked. Return 0")
            callback.onSuccess(0)
            return
        }

        launch {
            try {
                val unreadCount = repository.fetchChatCount()
                callback.onSuccess(unreadCount)
            } catch (error: Exception) {
                callback.onError(error.localizedMessage ?: "unknown error")
            }
        }
    }

    fun initializeSdk(
        organization: String,
        appId: Int,
        secret: String,
        user: HCUser?,
        callback: Callback<Any>? = null,
        opts: HCOptions? = null,
        isAutoload: Boolean = false,
        forceUpdateApplication: Boolean = false
    ) {
        val application = InitModel(organization, appId, secret)
        // The fallback to the stored user is read before the coroutine starts, so a later user
        // change does not affect this run.
        val userData = user ?: getUser()
        launch {
            // Switching the application and applying options first ensures loadInitialData works
            // against the new application.
            if (!isAutoload) {
                repository.switchApplication(application)
                applyOptionsInternal(opts)
            }
            initializeInternal(userData, callback, isAutoload, forceUpdateApplication)
        }
    }

    private suspend fun initializeInternal(
        userData: HCUser?,
        callback: Callback<Any>? = null,
        isAutoload: Boolean = false,
        forceUpdateApplication: Boolean = false
    ) {
        // Success runs LOADING, then HIDDEN if the chat is not visible, then READY; failure ends
        // in one of the two error states.
        setState(SyneVik.State.LOADING)

        try {
            repository.loadInitialData(forceUpdateApplication)
            if (!isAutoload) {
                repository.registerPushToken()
            }

            // While the chat is not visible the widget stays HIDDEN until initialization reaches
            // READY.
            if (!repository.isChatVisible) {
                setState(SyneVik.State.HIDDEN)
            }
            // A non-blank userId forces the user update; anonymous users are updated without
            // force.
            userData?.let { user ->
                updateUserInternal(user, !user.userId.isNullOrBlank())
            }

            // The callback fires before the ping loop starts and before READY is broadcast.
            callback?.onSuccess(Any())
            startPingLoop()
            setState(SyneVik.State.READY)
        } catch (initializationError: Exception) {
            val errorMessage = initializationError.localizedMessage ?: "application: unknown error"
            Logger.logError(HC_LOG, "Initialization error: $errorMessage")
            callback?.onError(errorMessage)
            // Only the exact message "user_blocked", thrown by updateUserInternal, maps to
            // ERROR_BLOCKED_USER; any other failure becomes ERROR_INITIALIZATION.
            setState(
                if (errorMessage != "user_blocked") {
                    SyneVik.State.ERROR_INITIALIZATION
                } else {
                    SyneVik.State.ERROR_BLOCKED_USER
                }
            )
        }
    }

    fun reloadUser(user: HCUser?, force: Boolean, removeFirebaseToken: Boolean, callback: Callback<HCUser>?) {
        launch(NonCancellable) {
            try {
                // A forced reload with an identified user logs out first; logoutInternal's finally
                // block then leaves the state at READY before the new user is applied without
                // force.
                if (force && getUser()?.userId != null) {
                    clearNotifications(context)
                    setState(SyneVik.State.LOADING)
                    logoutInternal(removeFirebaseToken)
                }
                updateUserInternal(user, force = false, callback)
            } catch (error: Exception) {
                callback?.onError(error.localizedMessage ?: "unknown error")
            }
        }
    }

    fun logout(removeFirebaseToken: Boolean = true, callback: Callback<Any>? = null) {
        // Notifications are cleared and LOADING is broadcast synchronously, before the coroutine
        // does the actual logout.
        clearNotifications(context)
        setState(SyneVik.State.LOADING)
        launch(NonCancellable) {
            logoutInternal(removeFirebaseToken, callback)
        }
    }

    private suspend fun logoutInternal(removeFirebaseToken: Boolean = true, callback: Callback<Any>? = null) {
        try {
            repository.logout()
            if (removeFirebaseToken) {
                FirebaseTokenHelper().deleteToken()
            }
            // On success the callback receives null rather than a value.
            callback?.onSuccess(null)
        } catch (error: Exception) {
            Logger.logError("logout", error.localizedMessage ?: error.stackTrace)
            callback?.onError(error.localizedMessage ?: "unknown error")
        } finally {
            // Runs whether logout succeeded or not, so the ping loop always stops and the state
            // always returns to READY.
            pingJob?.cancel()
            pingJob = null
            setState(SyneVik.State.READY)
        }
    }

    fun trackEvent(eventName: String, data: Map<String, Any>, callback: Callback<Any>?) {
        // When not authorized the call returns silently and the callback is never invoked.
        if (!repository.isAuthorized) return

        launch(NonCancellable) {
            try {
                val eventResult = repository.trackEvent(eventName, data)
                callback?.onSuccess(eventResult)
            } catch (error: Exception) {
                error.printStackTrace()
                callback?.onError(error.localizedMessage ?: "Can't track event. Something went wrong.")
            }
        }
    }

    fun sendMessage(text: String?, ignoreChatId: Boolean, callback: Callback<String>?) {
        if (text == null) {
            callback?.onError("error_empty_message")
            return
        }

        launch {
            try {
                if (repository.currentUser == null) {
                    // With no current user, a user is created or loaded first so the sender has
                    // someone to send as.
                    updateUserInternal(null, false, null)
                }
                // ignoreChatId sends with a null chat id even when a customer id is known.
                val chatId = repository.customerId?.takeUnless { ignoreChatId }
                messagesSender.sendText(chatId, text)

                // This listener is added after sendText and reports through the callback the first
                // received message or sending error that the sender delivers to it.
                messagesSender.addListener(object : MessageSender.MessageSenderListener {
                    override fun onMessageReceived(message: NMessageItem?) {
                        callback?.onSuccess(message?.text)
                        messagesSender.addListenerSafely(this)
                    }

                    override fun onMessageError(chatId: Int, messageCode: String) {
                        callback?.onError("error_message_sending")
                        messagesSender.addListenerSafely(this)
                    }
                })
            } catch (error: Exception) {
                Logger.logError("sendMessage", error.localizedMessage ?: error.stackTrace)
                callback?.onError("error_message_sending")
            }
        }
    }

    private suspend fun updateUserInternal(
        user: HCUser? = null,
        force: Boolean = false,
        callback: Callback<HCUser>? = null
    ) {
        // Throws when the repository returns no user, which callers turn into an error callback or
        // an initialization error.
        val userRequest = loadUserState(user).data
        val userData = repository.updateUser(userRequest, force) ?: throw Exception("Can't update user. User data is null.")

        // The exception message "user_blocked" is what initializeInternal compares against to
        // choose the blocked error state.
        if (isUserBlocked()) {
            setState(SyneVik.State.ERROR_BLOCKED_USER)
            throw Exception("user_blocked")
        }

        // A successful update clears any earlier error state back to READY.
        if (currentState.isError()) {
            setState(SyneVik.State.READY)
        }

        repository.refreshUnreadState()
        callback?.onSuccess(userData)
    }

    private fun setState(value: SyneVik.State) {
        // previousState is updated even when the new value equals the current one.
        previousState = currentState
        currentState = value
        context.sendStateBroadcast(value)
    }

    /**
     * True only if a process whose name equals the package name has foreground importance; a null
     * process list counts as background.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        return runningAppProcesses.any { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == packageName
        }
    }

    companion object {

        private const val HC_LOG = "HCLog"

        /**
         * 30,000 ms, so one refresh every 30 seconds.
         */
        private const val PERIOD_FOR_PING = 1000 * 30L
    }

    // Refreshes the chat list periodically while the app is in the foreground; stops on the first error.
    private fun startPingLoop() {
        // The loop runs only in verbose mode and never twice, because an existing job blocks a
        // second start.
        if (!ConfigHolder.isVerbose || pingJob != null) {
            return
        }

        pingJob = launch {
            try {
                // The loop ends only by an exception; cancellation from logoutInternal arrives as
                // a CancellationException, which the catch below also logs.
                while (true) {
                    if (isAppInForeground(context)) {
                        // Offline mode or a missing authorization skips the refresh, but the loop
                        // keeps running.
                        if (!repository.isOfflineModeEnabled && repository.isAuthorized) {
                            repository.refreshChatList()
                            Logger.log("PING", "pong")
                        }
                    } else {
                        Logger.log("PING", "App is in BG:${context.packageName} ")
                    }
                    delay(PERIOD_FOR_PING)
                }
            } catch (e: Exception) {
                Logger.log("PING", e)
            }
        }
    }

    override fun onSettingsChanged(settings: ChatSettings) {
        repository.setVisible(settings.chatEnabled)
        // For example, READY then disable gives HIDDEN with previousState READY; enabling again
        // restores READY.
        setState(if (settings.chatEnabled) previousState else SyneVik.State.HIDDEN)
    }

    override fun onMessageAdded(message: ApplicationSettings) {
        repository.applySettings(message)
    }

    override fun onMessageError(chatId: Int, messageCode: String) {
        context.sendEventWithScreen(
            SyneVik.Event.MESSAGE_SENDING,
            data = hashMapOf("error" to "error_message_sending")
        )
    }

    /**
     * Success, errors and loaded chats all report under MESSAGE_SENDING; errors use the "error"
     * key, content uses "data", with null text sent as an empty string.
     */
    override fun onMessageReceived(message: NMessageItem?) {
        context.sendEventWithScreen(
            SyneVik.Event.MESSAGE_SENDING,
            data = hashMapOf("data" to message?.text.orEmpty())
        )
        message?.apply {
            // Makes the message's chat the active chat, keeping its broadcast flag.
            repository.setActiveChat(chat, isBroadcastInitiated)
        }
    }

    override fun onChatLoaded(chatData: ChatData) {
        context.sendEventWithScreen(
            SyneVik.Event.MESSAGE_SENDING,
            data = hashMapOf("data" to chatData.lastMessage?.text.orEmpty())
        )
        repository.setActiveChat(
            chatId = chatData.chatId,
            isBroadcastChat = chatData.isBroadcastChat
        )
    }

    override fun onUserUpdated(userChangedData: UserChanged) {
        // Updates that do not carry the blocked field are ignored entirely.
        if (!userChangedData.hasBlocked()) {
            return
        }

        repository.setUserBlocked(userChangedData.isUserBlocked)
        if (!userChangedData.isUserBlocked) {
            // Unblocking re-runs initialization only from ERROR_BLOCKED_USER, as an autoload, so
            // no application switch or push registration happens.
            if (currentState == SyneVik.State.ERROR_BLOCKED_USER) {
                launch {
                    initializeInternal(repository.currentUser, isAutoload = true)
                }
            }
        } else {
            setState(SyneVik.State.ERROR_BLOCKED_USER)
        }
    }

    override fun onReset() {
        super<SocketRepository.RepositoryListener>.onReset()
        Logger.log(HC_LOG, "onLogout called")
        // Uses the default, so the Firebase token is deleted; the success callback sets READY
        // again after logoutInternal already did.
        logout(callback = object : Callback<Any> {
            override fun onSuccess(unit: Any?) {
                setState(SyneVik.State.READY)
            }

            override fun onError(error: String) {
                Logger.log(HC_LOG, error)
            }
        })
    }

    override fun onDataChanged(data: TypingData) {
        // The unread chat count is sent as a string under the "UNREAD_CHATS" key.
        context.sendEventWithScreen(
            SyneVik.Event.ON_UNREAD_COUNT_CHANGED,
            data = hashMapOf("UNREAD_CHATS" to data.getUnreadChats().toString())
        )
    }
}
