package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gapps.library.api.VideoService
import com.synevik.library.core.models.user.HCUser
import kotlinx.coroutines.launch

/**
 * The chat screen: the messages of the open chat (loaded from the server, then kept up to date by
 * the sender and the socket), sending texts, files and bot answers, and rating the chat.
 */
internal class ChatViewModel2(
    context: Context,
    chatRepository: ChatSessionManager,
    titleLoader: ChatTitleLoader,
    videoChatService: VideoService,
    private val messageSender: MessageSender,
    fileState: FormState,
    private val messageMappers: MessageMappers,
    agentMapper: AgentMapper,
    draftMessageMapper: DraftMessageMapper,
) : ChatViewModel3(context, chatRepository), MessageSender.MessageSenderListener {

    val messages = MutableLiveData<List<ChatMessage4>>(emptyList())
    val debugMode = MutableLiveData(false)
    private var chatId: Int? = null

    init {
        messageSender.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        messageSender.addListenerSafely(this)
    }

    val isChatEnabled: Boolean get() = repository.isSoundEnabled

    fun getUser(): HCUser? = repository.currentUser

    fun getDepartmentId(): String? = repository.currentUser?.customData?.get("department")?.toString()

    /** Opens a chat: its messages are loaded from the server and its queued messages are sent. */
    fun openChat(id: Int?, isBroadcastChat: Boolean = false) {
        chatId = id
        id ?: return
        messageSender.setCurrentChatId(id)
        launch {
            runCatching { repository.loadMessages(id, 50, 0, null, isBroadcastChat) }
                .onSuccess { page -> messages.value = page.messages }
        }
    }

    fun sendMessage(text: String?, departmentId: String?, subject: String?, uri: SUri?) {
        val customerId = repository.customerServerId
        if (uri != null) {
            messageSender.sendFile(chatId, uri, customerId = customerId)
        } else {
            messageSender.sendText(chatId, text, subject, departmentId, customerId = customerId)
        }
    }

    fun sendParameter(
        params: ChatMessage4.BotParameters,
        option: ChatMessage4.BotOption? = null,
        value: String? = null,
        title: String? = null
    ) {
        messageSender.sendBotReply(chatId, params, option, value, title, repository.customerServerId)
    }

    fun rateChat(rating: Int) {
        val id = chatId ?: return
        launch { runCatching { repository.rateChat(id, rating) } }
    }

    fun showLoading() {
        debugMode.value = true
    }

    fun hideLoading() {
        debugMode.value = false
    }

    fun checkDebugCode(value: String?) {
        debugMode.value = value != null && value == repository.applicationInfo?.id?.toString()
    }

    override fun onChatLoaded(chatData: ChatData) {
        chatId = chatData.chatId
    }

    override fun onMessagesLoaded(data: List<ChatItem>) {
        launch {
            val pending = data.map { messageMappers.messageOutItemMapper.parseMessage(it) }
            messages.value = messages.value.orEmpty() + pending
        }
    }

    override fun onMessageReceived(message: ChatMessage2?) {
        message ?: return
        chatId = message.chat.takeIf { it > 0 } ?: chatId
        launch {
            val shown = messageMappers.messageItemMapper.convert(message)
            messages.value = messages.value.orEmpty().filterNot { it.uuid != null && it.uuid == message.cid } + shown
        }
    }
}
