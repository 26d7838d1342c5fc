/*
 * Keeps one socket.io connection for a user and turns server events into calls on registered
 * listeners. Each channel name is built from the domain, user id, chat id or application id. On
 * each channel the class clears old handlers, emits "subscribe", and attaches a handler that
 * parses the payload with Gson and passes it on. Callers are expected to set the user id and the
 * secret, call configure and then initialize. Listeners are held weakly and keyed by class name. A
 * dispatching flag puts register and unregister calls into queues while listeners are being
 * notified, and the queues are applied afterwards.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.synevik.library.ApplicationSettings
import com.synevik.library.SChatChanged
import com.synevik.library.ChatData
import com.synevik.library.NMessageItem
import com.synevik.library.ChatSettings
import com.synevik.library.Customer
import com.synevik.library.DeletedMessageEvent
import com.synevik.library.Logger
import com.synevik.library.MessageSocketEdit
import com.synevik.library.NetworkConfig
import com.synevik.library.ReadReceiptBatcher
import com.synevik.library.TypingData
import com.synevik.library.UnreadMessagesCount
import com.synevik.library.UserChanged
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Acts as the batcher's BatchListener, so read receipts collected by the scheduler come back
 * through onRead and reach the same listeners.
 */
internal class SocketRepository(internal val gson: Gson) : ReadReceiptBatcher.BatchListener {

    // Batchers
    private var scheduler: ReadReceiptBatcher = ReadReceiptBatcher(listener = this)

    // Properties
    private var domain: String? = null
    /**
     * -1 means no application id has been given yet. It is placed into the application channel
     * name as is.
     */
    private var applicationId: Int = -1
    private var secret: String? = null
    /**
     * -1 means no user is set. initialize skips connecting in that state unless it is forced.
     */
    private var userId: Int = -1
    /**
     * Set to true once initialize gets past its skip check, even though the socket may still be
     * connecting. Reset to false by disconnect.
     */
    private var initialized: Boolean = false

    // Listeners
    internal val listeners: MutableMap<String, WeakReference<RepositoryListener>> = mutableMapOf()
    /**
     * Registrations made while dispatching is true. They are applied by dispatchPendingListeners
     * once the listener loop has finished.
     */
    private val pendingRegistrations: MutableList<WeakReference<RepositoryListener>> = mutableListOf()
    private val pendingUnregistrations: MutableList<WeakReference<RepositoryListener>> = mutableListOf()
    /**
     * True only while a listener loop runs. It keeps registerListener and unregisterListener from
     * changing the map in the middle of iteration.
     */
    internal var dispatching: Boolean = false

    // Socket
    private var socket: Socket? = null
    /**
     * Kept so the exact same handler object can be removed from the manager with off in connect
     * and disconnect.
     */
    private var reconnectListener: Emitter.Listener? = null

    /**
     * Counts every call to initialize, skipped ones included, since construction or the last
     * disconnect.
     */
    private var initCount: Int = 0

    /**
     * Runs after dispatching is set back to false, so the calls below change the map directly
     * instead of queueing again. All registrations are applied before any unregistrations, so a
     * listener queued for both ends up removed. Queued references whose referent is gone are
     * dropped.
     */
    internal fun dispatchPendingListeners() {
        // Process pending registrations
        pendingRegistrations.forEach { weakRef ->
            weakRef.get()?.let { listener ->
                registerListener(listener)
            }
        }
        pendingRegistrations.clear()

        // Process pending unregistrations
        pendingUnregistrations.forEach { weakRef ->
            weakRef.get()?.let { listener ->
                unregisterListener(listener)
            }
        }
        pendingUnregistrations.clear()
    }

    /**
     * Called on every connect and from the reconnect handler. Each channel clears its old handlers
     * before attaching a new one, so repeated calls leave a single handler per channel instead of
     * stacking duplicates.
     */
    private fun subscribeOnMessageEvents() {
        val socket = socket ?: return

        // unread messages count
        val unreadMessagesCountValue = "chat[$domain][$userId].unreadMessagesCount"
        socket.clearListeners(unreadMessagesCountValue)
        socket.emit("subscribe", buildEventJson(unreadMessagesCountValue))
        // If the payload cannot be parsed, eventListener drops the event and no listener is
        // called.
        socket.on(unreadMessagesCountValue, eventListener<UnreadMessagesCount> { data -> notifyListeners { it.onDataLoaded(data) } })
        Logger.log("HCSocketRepository", "subscribed: $unreadMessagesCountValue")

        // navCounters changed
        val navCountersChangedValue = "navCounters[$domain][$userId].changed"
        socket.clearListeners(navCountersChangedValue)
        socket.emit("subscribe", buildEventJson(navCountersChangedValue))
        socket.on(navCountersChangedValue, eventListener<TypingData> { data -> notifyListeners { it.onDataChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $navCountersChangedValue")

        // message added
        val messageAddedValue = "message[$domain][$userId].added"
        socket.clearListeners(messageAddedValue)
        socket.emit("subscribe", buildEventJson(messageAddedValue))
        socket.on(messageAddedValue, eventListener<ApplicationSettings> { data -> notifyListeners { it.onMessageAdded(data) } })
        Logger.log("HCSocketRepository", "subscribed: $messageAddedValue")

        // message changed
        val messageChangedValue = "message[$domain][$userId].changed"
        socket.clearListeners(messageChangedValue)
        socket.emit("subscribe", buildEventJson(messageChangedValue))
        socket.on(messageChangedValue, eventListener<MessageSocketEdit> { data -> notifyListeners { it.onRecordChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $messageChangedValue")

        // message deleted
        val messageDeletedValue = "message[$domain][$userId].deleted"
        socket.clearListeners(messageDeletedValue)
        socket.emit("subscribe", buildEventJson(messageDeletedValue))
        socket.on(messageDeletedValue, eventListener<DeletedMessageEvent> { data -> notifyListeners { it.onMessageDeleted(data) } })
        Logger.log("HCSocketRepository", "subscribed: $messageDeletedValue")

        // chat added
        val chatAddedValue = "chat[$domain][$userId].added"
        socket.clearListeners(chatAddedValue)
        socket.emit("subscribe", buildEventJson(chatAddedValue))
        socket.on(chatAddedValue, eventListener<ChatData> { data -> notifyListeners { it.onChatRemoved(data) } })
        Logger.log("HCSocketRepository", "subscribed: $chatAddedValue")

        // chat changed
        val chatChangedValue = "chat[$domain][$userId].changed"
        socket.clearListeners(chatChangedValue)
        socket.emit("subscribe", buildEventJson(chatChangedValue))
        socket.on(chatChangedValue, eventListener<SChatChanged> { data -> notifyListeners { it.onChatChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $chatChangedValue")

        // chat deleted
        val chatDeletedValue = "chat[$domain][$userId].deleted"
        socket.clearListeners(chatDeletedValue)
        socket.emit("subscribe", buildEventJson(chatDeletedValue))
        socket.on(chatDeletedValue, eventListener<ChatData> { data -> notifyListeners { it.onChatDeleted(data) } })
        Logger.log("HCSocketRepository", "subscribed: $chatDeletedValue")

        // broadcast message added
        val broadcastMessageAddedValue = "broadcastMessage[$domain][$userId].added"
        socket.clearListeners(broadcastMessageAddedValue)
        socket.emit("subscribe", buildEventJson(broadcastMessageAddedValue))
        socket.on(broadcastMessageAddedValue, eventListener<NMessageItem> { data -> notifyListeners { it.onBroadcastMessage(data) } })
        Logger.log("HCSocketRepository", "subscribed: $broadcastMessageAddedValue")

        // broadcast chat changed
        val broadcastChatChangedValue = "broadcastChat[$domain][$userId].changed"
        socket.clearListeners(broadcastChatChangedValue)
        socket.emit("subscribe", buildEventJson(broadcastChatChangedValue))
        socket.on(broadcastChatChangedValue, eventListener<SChatChanged> { data -> notifyListeners { it.onChatChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $broadcastChatChangedValue")

        // broadcast chat added
        val broadcastChatAddedValue = "broadcastChat[$domain][$userId].added"
        socket.clearListeners(broadcastChatAddedValue)
        socket.emit("subscribe", buildEventJson(broadcastChatAddedValue))
        socket.on(broadcastChatAddedValue, eventListener<ChatData> { data -> notifyListeners { it.onChatRemoved(data) } })
        Logger.log("HCSocketRepository", "subscribed: $broadcastChatAddedValue")

        // broadcast chat deleted
        // TODO: Need implementation
        val broadcastChatDeletedValue = "broadcastChat[$domain][$userId].deleted"
        socket.clearListeners(broadcastChatDeletedValue)
        socket.emit("subscribe", buildEventJson(broadcastChatDeletedValue))
        socket.on(broadcastChatDeletedValue, eventListener<ChatData> { })
        Logger.log("HCSocketRepository", "subscribed: $broadcastChatDeletedValue")

        // agent changed
        val agentChangedValue = "agent[$domain].changed"
        socket.clearListeners(agentChangedValue)
        socket.emit("subscribe", buildEventJson(agentChangedValue))
        socket.on(agentChangedValue, eventListener<UserChanged> { data -> notifyListeners { it.onUserUpdated(data) } })
        Logger.log("HCSocketRepository", "subscribed: $agentChangedValue")
    }

    /**
     * Only configure calls this, and only after the domain is set. If the socket does not exist
     * yet, it returns without subscribing.
     */
    private fun subscribeForOrganizationEvents() {
        val socket = socket ?: return

        // organization chat_enabled changed
        val organizationChatEnabledValue = "organization[$domain].chat_enabled.changed"
        socket.clearListeners(organizationChatEnabledValue)
        socket.emit("subscribe", buildEventJson(organizationChatEnabledValue))
        socket.on(organizationChatEnabledValue, eventListener<ChatSettings> { data -> notifyListeners { it.onSettingsChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $organizationChatEnabledValue")

        // organization team_online changed
        val organizationTeamOnlineValue = "organization[$domain].team_online.changed"
        socket.clearListeners(organizationTeamOnlineValue)
        socket.emit("subscribe", buildEventJson(organizationTeamOnlineValue))
        socket.on(organizationTeamOnlineValue, eventListener<ChatSettings> { data -> notifyListeners { it.onSettingsUpdated(data) } })
        Logger.log("HCSocketRepository", "subscribed: $organizationTeamOnlineValue")

        // application changed
        val applicationChangedValue = "application[$domain][android][$applicationId].changed"
        socket.clearListeners(applicationChangedValue)
        socket.emit("subscribe", buildEventJson(applicationChangedValue))
        socket.on(applicationChangedValue, eventListener<ChatSettings> { data -> notifyListeners { it.onSettingsChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $applicationChangedValue")
    }

    /**
     * Like the organization events, these are subscribed only from configure and only if a socket
     * already exists.
     */
    private fun subscribeForOrganizationCustomerEvents() {
        val socket = socket ?: return

        // customer changed
        val customerChangedValue = "customer[$domain][$userId].changed"
        socket.clearListeners(customerChangedValue)
        socket.emit("subscribe", buildEventJson(customerChangedValue))
        socket.on(customerChangedValue, eventListener<UserChanged> { data -> notifyListeners { it.onUserChanged(data) } })
        Logger.log("HCSocketRepository", "subscribed: $customerChangedValue")

        // customer logout
        val customerLogoutValue = "customer[$domain][$userId].logout"
        socket.clearListeners(customerLogoutValue)
        socket.emit("subscribe", buildEventJson(customerLogoutValue))
        // Uses a plain listener that does not parse the payload, so any arrival on this channel
        // triggers onReset.
        socket.on(customerLogoutValue, Emitter.Listener { notifyListeners { it.onReset() } })
        Logger.log("HCSocketRepository", "subscribed: $customerLogoutValue")
    }

    /**
     * Only stores the value. Channel names use it when the next subscription is made, and
     * initialize stays a no-op while it is -1.
     */
    fun setUserId(userId: Int) {
        this.userId = userId
    }


    /**
     * A null domain returns early and keeps the earlier domain and application id. A non-null
     * domain also triggers the organization and customer subscriptions, which are skipped if no
     * socket exists yet.
     */
    fun configure(domain: String?, applicationId: Int) {
        if (domain == null) {
            return
        }
        this.domain = domain
        this.applicationId = applicationId

        // subscribe to organization chat enabled
        subscribeForOrganizationEvents()

        // subscribe to customer statuc changes and logout
        subscribeForOrganizationCustomerEvents()
    }

    /**
     * Stored only for the "register" payload that emitOnline sends.
     */
    fun setSecret(newSecret: String?) {
        this.secret = newSecret
    }

    /**
     * Skips when already initialized and connected, or when userId is -1, unless force is true.
     * With force, it connects even when userId is -1. initCount goes up in every case.
     */
    fun initialize(force: Boolean = false) {
        initCount++
        if (
            (initialized && isConnected())
            || userId == -1
        ) {
            if (!force) {
                Logger.log("HCSocketRepository", "Initializing: skip init. Initializations count: $initCount")
                return
            }
        }

        connect()
        Logger.log(
            "HCSocketRepository",
            "Initializing: \ndomain: $domain\nuserId: $userId\napplicationId: $applicationId"
        )
        isConnected()
        initialized = true
    }

    /**
     * True only when exactly one initialize call has been made since construction or the last
     * disconnect, counting skipped calls.
     */
    fun isInitializedOnce(): Boolean {
        return initCount == 1
    }

    /**
     * Removes the reconnect handler before dropping the socket and resets the counters, so the
     * next initialize builds a fresh socket. Registered listeners are kept.
     */
    fun disconnect() {
        socket?.let { s -> reconnectListener?.let { s.io().off(Manager.EVENT_RECONNECT, it) } }
        reconnectListener = null
        socket?.disconnect()
        socket = null
        initCount = 0
        initialized = false
    }

    /**
     * The handler parses the child under "user" into a Customer. For example, {"user":{...}} is
     * reduced to the inner object before Gson reads it.
     */
    fun subscribeForTypingEvents(chatId: Int) {
        val socket = socket ?: return
        val value = "typingInsight[$domain][$chatId]"
        socket.clearListeners(value)
        socket.emit("subscribe", buildEventJson(value))
        socket.on(value, eventListener<Customer>("user") { data -> notifyListeners { it.onTyping(data) } })
        Logger.log("HCSocketRepository", "subscribed: ${value}")
    }

    /**
     * Removes only the local handlers for this channel. No message is sent to the server.
     */
    fun unsubscribeTypingEvents(chatId: Int) {
        val value = "typingInsight[$domain][$chatId]"
        socket?.clearListeners(value)
    }


    /**
     * Sends two messages: a typing event on the chat's own channel, then a domain-wide "changed"
     * event that carries the chat id. Neither is sent if there is no socket.
     */
    fun notifyTyping(chatId: Int, userName: String?, userId: Int, userAvatar: String?, messageText: String?) {
        emitTypingEvent(
            chatId = chatId,
            userId = userId,
            userName = userName,
            userAvatar = userAvatar,
            messageText = messageText
        )

        emitTypingChanged(chatId = chatId)
    }

    /**
     * Only "removeChat" is handled. It delivers a ChatData that holds just the chat id, and any
     * other event string is ignored.
     */
    fun handleChatEvent(event: String, chatId: Int) {
        when (event) {
            "removeChat" -> {
                dispatching = true
                val removedChat = ChatData(chatId = chatId)
                listeners.forEach { (_, weakRef) ->
                    weakRef.get()?.onChatDeleted(removedChat)
                }
                dispatching = false

                // Then process pending registrations and unregistrations
                dispatchPendingListeners()
            }
        }
    }

    /**
     * Builds the payload as nested maps: event_id names the chat's typing channel, and event_data
     * carries the user (always of type "customer") and the message text.
     */
    private fun emitTypingEvent(
        chatId: Int,
        userId: Int,
        userName: String?,
        userAvatar: String?,
        messageText: String?
    ) {
        val eventId = "typingInsight[$domain][$chatId]"
        val values = mapOf(
            "event_id" to eventId,
            "event_data" to mapOf(
                "user" to mapOf(
                    "type" to "customer",
                    "id" to userId,
                    "name" to userName,
                    "avatar" to userAvatar
                ),
                "messageText" to messageText
            )
        )
        socket?.emit("message", JSONObject(values))
        Logger.log("HCSocketRepository", "you are typing: $values")
    }

    private fun emitTypingChanged(
        chatId: Int
    ) {
        // Channel name has no chat id. The chat is sent inside event_data instead.
        val eventId = "typingInsight[${domain}].changed"
        val values = mapOf(
            "event_id" to eventId,
            "event_data" to mapOf(
                "chat" to chatId
            )
        )
        socket?.emit("message", JSONObject(values))
    }


    /**
     * Sends the "register" message with the organization, user id, secret and type "users". In
     * this class it is sent only from the reconnect handler.
     */
    private fun emitOnline() {
        val emitValues = mutableMapOf<String, Any?>()
        emitValues["organization"] = domain
        emitValues["id"] = userId
        emitValues["secret"] = secret
        emitValues["type"] = "users"
        socket?.emit("register", JSONObject(emitValues))
        Logger.log("HCSocketRepository", "emitOnline")
    }

    /**
     * While a dispatch is running, the listener is queued and takes effect only after the loop
     * ends.
     */
    fun registerListener(listener: RepositoryListener) {
        if (dispatching) {
            pendingRegistrations.add(WeakReference(listener))
            return
        }
        listeners[listener.javaClass.name] = WeakReference(listener)
    }

    fun unregisterListener(listener: RepositoryListener) {
        if (dispatching) {
            pendingUnregistrations.add(WeakReference(listener))
            return
        }
        listeners.remove(listener.javaClass.name)
    }

    /**
     * Returns at once if the current socket is connected. Otherwise it detaches the old reconnect
     * handler, closes the old socket, and builds a new one for the domain's socket URL.
     */
    private fun connect() {
        val currentSocket = socket
        if (currentSocket != null) {
            if (currentSocket.connected()) {
                return
            }
            reconnectListener?.let { currentSocket.io().off(Manager.EVENT_RECONNECT, it) }
            reconnectListener = null
            currentSocket.close()
        }

        socket = IO.socket(
            NetworkConfig.socketUrl(domain),
            buildOptions()
        ).apply {
            // Every successful connect subscribes the message channels again, so handlers are
            // rebuilt on the new socket.
            on(Socket.EVENT_CONNECT) {
                Logger.log("HCSocketRepository", "messaging connected")
                subscribeOnMessageEvents()
            }
            val onReconnect = Emitter.Listener {
                // Inside apply the implicit receiver is the Socket, so this calls Socket.connect
                // on this socket, not the repository's connect.
                connect()
                emitOnline()
                subscribeOnMessageEvents()
                Logger.log("HCSocketRepository", "messaging reconnected")
            }
            reconnectListener = onReconnect
            io().on(Manager.EVENT_RECONNECT, onReconnect)
            // Also Socket.connect, which starts connecting the new socket.
            connect()
        }
    }

    /**
     * Removes each listener one by one if any exist, then calls off(event) to remove whatever
     * remains for the event.
     */
    private fun Socket.clearListeners(event: String) {
        if (hasListeners(event)) {
            listeners(event).forEach { off(event, it) }
        }
        off(event)
    }

    // Parses the first event argument (or its child under [key]) into T and hands it to [onEvent]
    private inline fun <reified T> eventListener(
        key: String? = null,
        crossinline onEvent: (T) -> Unit
    ): Emitter.Listener = Emitter.Listener { args ->
        val raw = args.firstOrNull() ?: return@Listener
        // Any exception from JSON lookup or Gson makes runCatching yield null, and the event is
        // then dropped without calling onEvent.
        val data = runCatching {
            // With a key, the raw argument is turned into text, parsed as an object and reduced to
            // that child. Without a key, the argument is used as is.
            val payload = if (key != null) JSONObject(raw.toString()).get(key) else raw
            gson.fromJson(payload.toString(), T::class.java)
        }.getOrNull() ?: return@Listener
        onEvent(data)
    }

    /**
     * Wraps the loop in the dispatching flag, then applies any register or unregister calls that
     * the listeners made during the loop.
     */
    private fun notifyListeners(action: (RepositoryListener) -> Unit) {
        dispatching = true
        listeners.forEach { (_, weakRef) ->
            weakRef.get()?.let(action)
        }
        dispatching = false

        // Then process pending registrations and unregistrations
        dispatchPendingListeners()
    }

    /**
     * Turns on automatic reconnection, sets the server path "/service-socket.io" and uses only the
     * websocket transport.
     */
    private fun buildOptions(): IO.Options {
        return IO.Options().apply {
            reconnection = true
            path = "/service-socket.io"
            transports = arrayOf("websocket")
        }
    }

    /**
     * For example, "chat[acme][42].added" becomes {"event_id":"chat[acme][42].added"}, which is
     * sent with "subscribe".
     */
    private fun buildEventJson(eventId: String): JSONObject {
        val event = mapOf("event_id" to eventId)
        return JSONObject(event)
    }

    /**
     * Logs the counters and connection state, then returns false when there is no socket.
     */
    fun isConnected(): Boolean {
        Logger.log("HCSocketRepository", "init count: $initCount\nisInitialized: $initialized\nmessagingSocket connected: ${socket?.connected()}\n")
        return socket?.connected() == true
    }

    /**
     * Called by ReadReceiptBatcher with a chat id and a batch of message ids. It uses the same
     * deferred-registration pattern as notifyListeners.
     */
    override fun onRead(chatId: Int, ids: List<Int>) {
        dispatching = true
        listeners.forEach { (_, weakRef) ->
            weakRef.get()?.onMessagesRead(chatId, ids)
        }
        dispatching = false

        // Then process pending registrations and unregistrations
        dispatchPendingListeners()
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface RepositoryListener {
        fun onDataLoaded(data: UnreadMessagesCount) {}
        fun onDataChanged(data: TypingData) {}
        fun onUserChanged(userChangedData: UserChanged) {}
        fun onUserUpdated(userChangedData: UserChanged) {}
        fun onSettingsChanged(settings: ChatSettings) {}
        fun onSettingsUpdated(settings: ChatSettings) {}
        fun onMessageAdded(message: ApplicationSettings) {}
        fun onRecordChanged(changed: MessageSocketEdit) {}
        fun onChatChanged(changed: SChatChanged) {}
        fun onMessageDeleted(deleted: DeletedMessageEvent) {}
        fun onChatDeleted(deleted: ChatData) {}
        fun onChatRemoved(chat: ChatData) {}
        fun onBroadcastMessage(message: NMessageItem) {}
        fun onTyping(typingItem: Customer) {}
        fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {}
        fun onReset() {}
    }
}
