/*
 * Keeps the open chat's messages in one LiveData list that three sources update. openChat replaces
 * the list with the first server page. The MessageSender callbacks append mapped items, or swap a
 * listed item for the converted incoming message. chatId is shared state: openChat sets it, and
 * onChatLoaded and onMessageReceived may overwrite it, so texts, files, bot replies and ratings go
 * to whichever chat was named last. Each repository call runs in a launched coroutine, and
 * runCatching drops its failure.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gapps.library.api.VideoService
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.core.models.user.HCUser
import kotlinx.coroutines.launch

/**
 * The chat screen: the messages of the open chat (loaded from the server, then kept up to date by
 * the sender and the socket), sending texts, files and bot answers, and rating the chat.
 */
internal class ChatScreenViewModel(
    context: Context,
    chatRepository: ChatSessionManager,
    titleLoader: ChatTitleLoader,
    private val videoChatService: VideoService,
    private val messageSender: MessageSender,
    private val fileState: FormState,
    private val messageMappers: MessageMappers,
    customerMapper: CustomerMapper,
    draftMessageMapper: DraftMessageMapper,
) : BaseViewModel(context, chatRepository), MessageSender.MessageSenderListener {

    val messages = MutableLiveData<List<ChatMessage>>(emptyList())
    val debugMode = MutableLiveData(false)
    /**
     * Null until a chat is opened or reported by the sender; sends made before then pass a null
     * chat id.
     */
    private var chatId: Int? = null
    private var preChatDepartment: String? = null

    init {
        messageSender.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        messageSender.addListenerSafely(this)
    }

    /** Attachments are allowed by the application's settings. */
    val isChatEnabled: Boolean get() = repository.isVibrationEnabled
    val isDebugAllowed: Boolean get() = repository.isSoundEnabled
    val isTeamOnline: Boolean get() = repository.isTeamOnline
    val isBrandingEnabled: Boolean get() = repository.isBrandingEnabled

    fun getUser(): HCUser? = repository.currentUser

    /**
     * A department picked in the pre-chat form wins; otherwise the user's customData "department"
     * entry is used as text, and null when neither exists.
     */
    fun getDepartmentId(): String? =
        preChatDepartment ?: repository.currentUser?.customData?.get("department")?.toString()

    /** True when the settings ask for a pre-chat form with fields the customer has yet to fill. */
    fun needsPreChatForm(): Boolean {
        // The form's fields are refreshed from the settings and the current user before it is
        // asked, so the answer reflects the latest settings.
        fileState.updateFields(repository.preChatFormFields, repository.currentUser)
        return fileState.canSubmit()
    }

    /** The pre-chat answers: the customer's details go to the server, the department with the chat's messages. */
    fun submitPreChat(user: HCUser, departmentId: String) {
        // An empty department is stored as null, so getDepartmentId then falls back to the user's
        // customData.
        preChatDepartment = departmentId.takeIf { it.isNotEmpty() }
        // The form's answers are merged into the current user; with no current user they are used
        // as they are.
        val merged = repository.currentUser?.merge(user) ?: user
        launch { runCatching { repository.updateUser(loadUserState(merged).data, false) } }
    }

    fun loadArticle(articleId: Int, callback: (ChatMessage.MessageArticle) -> Unit) {
        launch { runCatching { repository.fetchArticleDetails(articleId) }.onSuccess(callback) }
    }

    fun previewVideo(url: String, callback: (VideoPreviewModel) -> Unit) =
        videoChatService.loadVideoPreview(url, callback) { _, _ -> }

    /** Opens a chat: its messages are loaded from the server and its queued messages are sent. */
    fun openChat(id: Int?, isBroadcastChat: Boolean = false) {
        chatId = id
        // chatId is assigned before this check, so openChat(null) also clears any earlier chat id.
        id ?: return
        messageSender.setCurrentChatId(id)
        launch {
            // Asks for 50 messages from offset 0; on success the whole list is replaced, and on
            // failure it stays as it was.
            runCatching { repository.loadMessages(id, 50, 0, null, isBroadcastChat) }
                .onSuccess { page -> messages.value = page.messages }
        }
    }

    fun sendMessage(text: String?, departmentId: String?, subject: String?, uri: SUri?) = launch {
        // As the SDK's own sendMessage: a customer not registered yet is registered first, so the chat has an owner.
        if (repository.currentUser == null) runCatching { repository.updateUser(loadUserState(null).data, false) }
        // The customer id is read only after the registration step above.
        val customerId = repository.customerServerId
        // A non-null uri sends only the file; text, subject and departmentId are then ignored.
        if (uri != null) {
            messageSender.sendFile(chatId, uri, customerId = customerId)
        } else {
            messageSender.sendText(chatId, text, subject, departmentId, customerId = customerId)
        }
    }

    fun sendParameter(
        params: ChatMessage.BotParameters,
        option: ChatMessage.BotOption? = null,
        value: String? = null,
        title: String? = null
    ) {
        messageSender.sendBotReply(chatId, params, option, value, title, repository.customerServerId)
    }

    fun rateChat(rating: Int) {
        // With no chat open, the rating is dropped.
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
        // Debug mode turns on only when the code equals the application id as text, for example
        // "42" for id 42; a null code or missing application info turns it off.
        debugMode.value = value != null && value == repository.applicationInfo?.id?.toString()
    }

    override fun onChatLoaded(chatData: ChatData) {
        chatId = chatData.chatId
    }

    override fun onMessagesLoaded(data: List<ChatItem>) {
        launch {
            val pending = data.map { messageMappers.messageOutItemMapper.parseMessage(it) }
            // Mapped items are appended without any duplicate check.
            messages.value = messages.value.orEmpty() + pending
        }
    }

    override fun onMessageReceived(message: NMessageItem?) {
        message ?: return
        // A chat number of zero or less keeps the chat id already stored.
        chatId = message.chat.takeIf { it > 0 } ?: chatId
        launch {
            val shown = messageMappers.messageItemMapper.convert(message)
            // Any listed message whose uuid equals the incoming cid is removed before the
            // converted message is appended; for example, an item with uuid "a1" is replaced when
            // a message with cid "a1" arrives. Items with a null uuid are never removed here.
            messages.value = messages.value.orEmpty().filterNot { it.uuid != null && it.uuid == message.cid } + shown
        }
    }
}
