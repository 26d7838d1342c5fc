/*
 * Queues outgoing chat messages (text chunks, file attachments and bot replies), sends them one at
 * a time through the REST and bot APIs, and reports results to weakly held listeners. processQueue
 * takes one message at a time and prefers the current chat's. After a success or a dropped
 * failure, retryCurrentMessage sends that chat's next message. When the network is down, the
 * message goes back into the cache and a single coroutine polls every 200 ms until the network
 * returns. File messages wait in messagesById and messageIdsByFile until the WorkManager upload,
 * observed through this object's own lifecycle, yields an attachment; then they join the queue.
 * File-listener changes made while listeners are being notified are held back and applied
 * afterwards.
 */
package com.synevik.library

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.MessageSenderApi
import com.synevik.library.utils.upload_download.UploadWorker
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own LifecycleOwner so upload LiveData can be observed with this object as owner. The
 * sender value ("client" by default) decides in createMessage whether an agent id is attached.
 */
internal class MessageSender(
    private val context: Context,
    private val api: MessageSenderApi,
    private val botApi: BotApi,
    private val senderCache: MessageStore = MessageQueue(),
    private val fileMaxSize: Int = 16194304,
    private val sender: String = "client",
) : CoroutineScope, LifecycleOwner {

    /**
     * Coroutines launched here run on the main dispatcher, so the listener callbacks and map
     * updates in processQueue happen on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Holds the polling coroutine from startPolling. While it is non-null, further startPolling
     * calls return without doing anything.
     */
    private var job: Job? = null

    // While file listeners are being notified, listener changes are queued and applied afterwards
    private var isPaused = false
    private var isLaunched = false

    /**
     * Replays changes deferred while isPaused was set: adds first, then removals, so a listener
     * added and removed during the same notification ends up removed. Only the last pending add
     * per file name survives, because pendingFileListeners is keyed by name. Must run after
     * isPaused is cleared; otherwise addFileListener would put entries back into the map being
     * iterated.
     */
    private fun flushPendingListeners() {
        for ((key, value) in pendingFileListeners) {
            value.get()?.let { addFileListener(key, it) }
        }
        pendingFileListeners.clear()
        for (pendingListener in pendingListeners) {
            pendingListener.get()?.let { removeFileListener(it) }
        }
        pendingListeners.clear()
    }

    /**
     * nextLocalId returns the current value and then increments it, so ids start at 0.
     */
    private var localIdCounter = 0
    /**
     * Chat whose queued messages are taken first by processQueue and retryCurrentMessage; null
     * until setCurrentChatId is called.
     */
    private var currentChatId: Int? = null

    /**
     * Takes one message, a queued one for currentChatId if there is any, otherwise whatever poll
     * gives; returns at once when neither yields a message.
     */
    private fun processQueue() {
        val locMsg = with(senderCache) {
            val forCurrent = pollForChat(currentChatId)
            if (forCurrent != null) {
                return@with forCurrent
            }

            poll()
        } ?: return

        // Offline case: the message is put back, and once the network returns the polling
        // coroutine resumes with the current chat's next message.
        if (!isNetworkAvailable() || isLaunched) {
            senderCache.enqueue(locMsg)
            startPolling()
            return
        }

        launch(Dispatchers.Main) {
            // Cleared when the message failed and went back into the cache: sending it again at once
            // would only fail again
            var sendNext = true
            try {
                val content = locMsg
                val department = locMsg.department
                val ticketId = locMsg.ticketId
                // Branch order matters: broadcast is checked before an invalid id, and a bot
                // answer before an existing message id, so a message with several flags takes the
                // first matching route.
                when {
                    locMsg.broadcast -> {
                        // The whole ChatItem is sent under "message"; department is added only
                        // when it is set.
                        val map = hashMapOf<String, Any>(
                            "message" to content
                        )
                        if (department != null) {
                            map["department"] = department
                        }
                        val response = api.replyBroadcastChatAsync(locMsg.chatId, map)
                        listeners.forEach { it.get()?.onChatLoaded(response.chat) }
                    }
                    // hasInvalidId is set in the catch below after a not-found error, so the next
                    // attempt creates a new chat carrying this message instead of posting to the
                    // missing one.
                    locMsg.hasInvalidId -> {
                        val response = api.createChatAsync(NewChatRequest(content, department, ticketId))
                        listeners.forEach { it.get()?.onChatLoaded(response.chat) }
                    }
                    locMsg.hasAnswer -> {
                        // A null answer throws here and lands in the catch like any other send
                        // failure.
                        val answer = requireNotNull(locMsg.answer) { "Bot answer is null" }
                        val sendResponse = botApi.sendResponse(answer)
                        // The bot endpoint may return no message body. In that case a local
                        // NMessageItem is built and filled in here, so listeners still see the
                        // reply.
                        val data = sendResponse.data ?: NMessageItem()
                        data.cid = locMsg.uuid
                        data.text = content.markdownText
                        data.isRead = false
                        data.type = "optionSelectionReply"
                        data.parameters = ChatBotParameters(null, null, null, "dataCollectionReply", answer.variables?.reply?.value)
                        data.from = "customer"
                        data.chat = locMsg.chatId
                        data.createdAt = Timestamp(0L)
                        listeners.forEach { it.get()?.onMessageReceived(data) }
                    }
                    locMsg.hasValidMessageId() -> {
                        // An existing message is updated in place rather than sent as a new one.
                        val response = api.updateMessageAsync(locMsg.chatId, locMsg.messageId ?: -1, MessageBody(locMsg))
                        listeners.forEach { it.get()?.onMessageReceived(response.data) }
                    }
                    else -> {
                        // Default route: a new message posted to its chat.
                        val response = api.sendMessageAsync(locMsg.chatId, content)
                        listeners.forEach { it.get()?.onMessageReceived(response.data) }
                    }
                }

                // Reached only after a send succeeds. Clears the message from messagesById and
                // removes its file's work id and waiting-list entry.
                removeMessage(locMsg)
            } catch (e: Exception) {
                Logger.log("HCMessagesSender", e)

                // On a not-found error, listeners are not told about the error. The return still
                // runs the finally block, so the current chat's next message is tried.
                if (e.isNotFound()) {
                    locMsg.hasInvalidId = true
                    senderCache.enqueue(locMsg)
                    return@launch
                }
                // Unauthorized failures are dropped from the queue; every other failure is
                // re-queued, and goes first when the next message is sent or its chat is opened.
                if (!e.isUnauthorized()) {
                    senderCache.enqueue(locMsg)
                    sendNext = false
                }

                // localizedMessage can be null, hence the fallback text.
                listeners.forEach { it.get()?.onMessageError(locMsg.chatId, e.localizedMessage ?: "unknown error") }
            } finally {
                // Runs after a success and after a not-found or unauthorized failure, so the next
                // message for the current chat is sent without waiting for another send call.
                if (sendNext) retryCurrentMessage()
            }
        }
    }

    /**
     * Takes the current chat's next queued message, if any, and passes it to enqueueMessage. That
     * puts it back in the cache so processQueue's pollForChat picks it up first.
     */
    private fun retryCurrentMessage() {
        val currentChatMessage = senderCache.pollForChat(currentChatId)
        if (currentChatMessage != null) {
            enqueueMessage(currentChatMessage)
        }
    }

    /**
     * At most one polling coroutine runs at a time. Once the network is back, it sends the current
     * chat's next message and resets job, so a later outage can start polling again.
     */
    private fun startPolling() {
        if (job != null) return

        job = launch {
            retryUntilNetwork(repeatMillis = 200L) {
                retryCurrentMessage()
                job?.cancel()
                job = null
            }
        }
    }

    /**
     * Every send goes through the cache, so the order across chats is decided by senderCache's
     * poll methods.
     */
    private fun enqueueMessage(locMsg: ChatItem) {
        senderCache.enqueue(locMsg)
        processQueue()
    }

    fun nextLocalId(): Int {
        return localIdCounter++
    }

    /**
     * Switching chats first tries to send one message, preferring this chat's queued one.
     * Listeners are then given any of this chat's messages that are still in the cache.
     */
    fun setCurrentChatId(id: Int) {
        currentChatId = id
        processQueue()
        val messagesForChat = senderCache.messagesForChat(id)
        if (messagesForChat.isNotEmpty()) {
            listeners.forEach { it.get()?.onMessagesLoaded(messagesForChat) }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return context.isNetworkConnected
    }

    // Replaced, never changed in place, so a listener may remove itself while listeners are notified
    private var listeners = setOf<WeakReference<MessageSenderListener>>()
    /**
     * File name to the listeners for that file; a name is removed once its list is empty.
     */
    private val fileListeners = mutableMapOf<String, MutableList<WeakReference<FileListener>>>()
    /**
     * Maps listenerId to the single file name that listener follows, so removeFileListener can
     * find its list. A second add with the same id overwrites the name.
     */
    private val listenerFileNames = SparseArray<String>()
    /**
     * File messages by uuid, waiting for their upload; each is removed after a successful send.
     */
    private val messagesById = mutableMapOf<String, ChatItem>()
    /**
     * File name to the uuids of messages waiting for that file, so one finished upload attaches to
     * all of them.
     */
    private val messageIdsByFile = mutableMapOf<String, MutableList<String>>()
    /**
     * File name to the WorkManager request id of its running upload; hasUpload and cancelUpload
     * read it.
     */
    private val uploadWorkIds = mutableMapOf<String, UUID>()
    private val pendingFileListeners = mutableMapOf<String, WeakReference<FileListener>>()
    private val pendingListeners = mutableListOf<WeakReference<FileListener>>()
    /**
     * Finished attachments by original file name. A later sendFile with the same name reuses the
     * attachment and skips the upload.
     */
    private val uploadedFiles = mutableMapOf<String, ChatItem.FileAttachment>()
    /**
     * Values are either a Pair of text and subject or an SUri, keyed by uuid string;
     * sendPendingUpload tells them apart by type.
     */
    private val pendingUploads = mutableMapOf<String, Any>()

    /**
     * Listeners are held weakly, so a collected listener simply stops being called.
     */
    fun addListener(listener: MessageSenderListener) {
        listeners = listeners + WeakReference(listener)
    }

    fun addListenerSafely(listener: MessageSenderListener) {
        listeners = listeners.filterNot { it.get() == null || it.get() == listener }.toSet()
    }

    /**
     * True from the start of an upload for this name until it is cancelled, fails, or a message
     * carrying the file is sent.
     */
    fun hasUpload(fileName: String?) = uploadWorkIds[fileName] != null

    /**
     * If both text and uri are given, the uri replaces the text entry for the same uuid.
     */
    fun putPendingUpload(uuid: String, text: String?, subject: String?, uri: SUri?) {
        if (text != null) {
            pendingUploads[uuid] = text to subject
        }
        if (uri != null) {
            pendingUploads[uuid] = uri
        }
    }

    /**
     * Does nothing for a uuid with no stored upload.
     */
    fun sendPendingUpload(chatId: Int?, uuid: UUID, departmentId: String? = null, isOrganizationOnline: Boolean = false, customerId: Int? = null, senderId: Int? = null) {
        val upload = pendingUploads[uuid.toString()] ?: return
        if (upload is Pair<*, *>) {
            sendText(chatId, (upload.first as String), (upload.second as String?), departmentId, isOrganizationOnline = isOrganizationOnline, customerId = customerId, senderId = senderId)
        }
        if (upload is SUri) {
            sendFile(chatId, upload)
        }
    }

    /**
     * Long text is split into 5000-character chunks, each sent as its own message, with times 10
     * ms apart to keep their order. For example, 12,000 characters become chunks of 5000, 5000 and
     * 2000 at time, time+10 and time+20.
     */
    fun sendText(chatId: Int?, text: String?, subject: String? = null, departmentId: String? = null, isOrganizationOnline: Boolean = false, isBroadcastChat: Boolean = false, customerId: Int? = null, senderId: Int? = null, isNote: Boolean = false) {
        text ?: return

        val time = System.currentTimeMillis()

        val messagesToSend = text.chunked(5000)
            .mapIndexed { index, chunkText ->
                createMessage(chatId, customerId = customerId, senderId = senderId, department = departmentId, isOrganizationOnline = isOrganizationOnline, text = chunkText, time = time + index * 10L, subject = subject, isBroadcastChat = isBroadcastChat, isNote = isNote)
            }

        // Listeners receive the local copies before any chunk is enqueued.
        listeners.forEach { it.get()?.onMessagesLoaded(messagesToSend) }

        messagesToSend.forEach { msg ->
            enqueueMessage(msg)
        }
    }

    fun sendFile(chatId: Int?, uri: SUri?, senderId: Int? = null, isBroadcastChat: Boolean = false, customerId: Int? = null) {
        uri ?: return

        // Files larger than fileMaxSize are rejected with the code error_file_size. The error is
        // reported against chat -1 when chatId is null.
        if (uri.size > fileMaxSize) {
            listeners.forEach { it.get()?.onMessageError(chatId ?: -1, "error_file_size") }
            return
        }

        val locMsg = createMessage(chatId, customerId = customerId, senderId = senderId, time = System.currentTimeMillis(), uri = uri, isBroadcastChat = isBroadcastChat)

        listeners.forEach { it.get()?.onMessagesLoaded(listOf(locMsg)) }

        messagesById[locMsg.uuid] = locMsg
        // A missing name becomes the empty string, so nameless files share one key.
        val fileName = uri.name.orEmpty()
        messageIdsByFile.getOrPut(fileName) { mutableListOf<String>() }.add(locMsg.uuid)
        // Three cases. An already uploaded file is attached and sent at once. If an upload for the
        // same name is running, this message just waits in messageIdsByFile. Otherwise a new
        // upload starts and is observed.
        if (uploadedFiles[fileName] != null) {
            locMsg.file = uploadedFiles[fileName]
            enqueueMessage(locMsg)
        } else if (uploadWorkIds[fileName] == null) {
            val uid = UploadWorker.start(context, uri, locMsg.uuid, chatId)
            uploadWorkIds[fileName] = uid
            // Observed with this object as owner. Its lifecycle is STARTED from construction, so
            // updates are delivered at once.
            WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(uid)
                .observe(this, ::onGotUploadInfo)
        }
    }

    fun sendBotReply(chatId: Int?, parameters: ChatMessage.BotParameters? = null, item: ChatMessage.BotOption? = null, value: String? = null, textPlaceholder: String? = null, customerId: Int? = null) {
        val locMsg = createMessage(chatId, customerId = customerId, botParameters = parameters, botItem = item, botValue = value)
        // The displayed text prefers the placeholder, then the option's value, then the typed
        // value.
        val realText = (textPlaceholder ?: item?.value ?: value)
        locMsg.text = realText
        // The uuid becomes the option id, option value or typed value, whichever is first
        // non-null, else the empty string. processQueue later copies it into the echoed message's
        // cid.
        val uuidText = item?.id ?: item?.value ?: value ?: ""
        locMsg.uuid = uuidText

        listeners.forEach { it.get()?.onMessagesLoaded(listOf(locMsg)) }
        enqueueMessage(locMsg)
    }

    fun cancelUpload(fileName: String?) {
        val uuid = uploadWorkIds[fileName]
        if (uuid != null) {
            WorkManager.getInstance(context).cancelWorkById(uuid)
            // Listeners are notified with isPaused set, so any add or remove they make is deferred
            // and then applied by flushPendingListeners.
            isPaused = true
            fileListeners[fileName]?.forEach { it.get()?.onFileCanceled(fileName, true) }
            uploadWorkIds.remove(fileName)
            isPaused = false
            flushPendingListeners()
        } else {
            Logger.log("HCMessagesSender", "Upload worker not found")
        }
    }

    private fun removeMessage(locMsg: ChatItem) {
        // Looked up by the attachment's original name; when the file's last waiting message is
        // gone, the file's entry is dropped too.
        val name = locMsg.file?.originalName
        messagesById.remove(locMsg.uuid)
        if (name != null) {
            uploadWorkIds.remove(name)
            val idList = messageIdsByFile[name]
            if (idList != null) {
                idList.removeAll { it == locMsg.uuid }
                if (idList.isEmpty()) {
                    messageIdsByFile.remove(name)
                }
            }
        }
    }

    fun addFileListener(fileName: String, listener: FileListener) {
        // During notification the add is parked in pendingFileListeners. Otherwise the listener's
        // id is mapped to the file name and a weak reference is appended.
        if (isPaused) {
            pendingFileListeners[fileName] = WeakReference(listener)
        } else {
            listenerFileNames.put(listener.listenerId, fileName)
            val weakReferences = fileListeners.getOrPut(fileName) { mutableListOf() }
            weakReferences.add(WeakReference(listener))
        }
    }

    fun removeFileListener(listener: FileListener) {
        // Removes by identity and also prunes collected references for the same file; the file's
        // entry goes away once its list is empty.
        if (isPaused) {
            pendingListeners.add(WeakReference(listener))
        } else {
            val lisId = listener.listenerId
            val fileName = listenerFileNames[lisId]
            val weakReferences = fileListeners[fileName]
            if (weakReferences != null) {
                weakReferences.removeAll { it.get() == null || it.get() == listener }
                if (weakReferences.isEmpty()) {
                    fileListeners.remove(fileName)
                }
            }
            listenerFileNames.remove(lisId)
        }
    }

    private fun onGotUploadInfo(workInfo: WorkInfo) {
        val outData = workInfo.outputData
        val map = outData.keyValueMap
        // Three kinds of update. FAILED tells the file's listeners it was canceled and forgets the
        // work id. Any other update with empty output is treated as progress. Otherwise the output
        // holds the finished attachment's fields.
        if (workInfo.state == WorkInfo.State.FAILED) {
            val filename = outData.getString("fileName")
            fileListeners[filename]?.forEach { it.get()?.onFileCanceled(filename, true) }
            uploadWorkIds.remove(filename)
        } else if (map.isEmpty()) {
            onUploadProgress(workInfo.progress)
        } else {
            val originalName = outData.getString("originalFilename")
            val file = ChatItem.FileAttachment.FileAttachmentBuilder()
                .withCdnName(outData.getString("cdnName"))
                .withExtension(outData.getString("format"))
                .withOriginalName(originalName)
                .withSize(outData.getLong("bytes", 0L))
                .withResourceType(outData.getString("mimeType"))
                .build()
            val name = originalName
            // Every message waiting for this name gets the attachment and is enqueued; uuids no
            // longer in messagesById are skipped.
            if (name != null && file != null) {
                uploadedFiles[name] = file
                val ids = messageIdsByFile[name]
                if (ids != null) {
                    ids.map { messagesById[it] }
                        .mapNotNull { it }
                        .onEach { it.file = file }
                        .forEach { enqueueMessage(it) }
                }
            }
        }
    }

    private fun onUploadProgress(progressInfo: Data) {
        val fileName = progressInfo.getString("fileName")
        // Progress defaults to 0 when the key is missing.
        val progress = progressInfo.getFloat("progress", 0f)

        // Same pause-and-flush pattern as cancelUpload, so a listener may detach itself from
        // inside onFileProgress.
        isPaused = true
        fileListeners[fileName]?.forEach { it.get()?.onFileProgress(fileName, progress) }
        isPaused = false
        flushPendingListeners()
    }

    private fun createMessage(
        chatId: Int?, messageId: Int? = null, customerId: Int? = null,
        senderId: Int? = null, department: String? = null, isOrganizationOnline: Boolean = false, text: String? = null,
        time: Long = System.currentTimeMillis(), uri: SUri? = null, isBroadcastChat: Boolean = false, isNote: Boolean = false,
        subject: String? = null, article: KbOutModel? = null, botParameters: ChatMessage.BotParameters? = null,
        botItem: ChatMessage.BotOption? = null, botValue: String? = null
    ): ChatItem {
        // An attachment built from a uri carries the local uri and no CDN name. onGotUploadInfo
        // later replaces it with the uploaded attachment.
        val file = uri?.let {
            ChatItem.FileAttachment.FileAttachmentBuilder()
                .withExtension(it.extension)
                .withOriginalName(it.name)
                .withSize(it.size)
                .withUri(uri)
                .withResourceType(uri.resourceType)
                .build()
        }
        // A bot answer exists only when parameters come with an option or a typed value. An option
        // selects the option-selection mutation; otherwise the data-collection mutation is used.
        val answer = if (botParameters != null && (botItem != null || botValue != null)) {
            val query = if (botItem != null) {
                "\n      \n      mutation(\$reply: WorkflowOptionSelectionReply!) {\n        optionSelectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
            } else {
                "\n      \n      mutation(\$reply: WorkflowDataCollectionReply!) {\n        dataCollectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
            }
            ChatItem.GraphQuery.QueryBuilder().apply {
                withQuery(query)
                withWorkflowId(botParameters.workflow)
                withValue(botValue)
                withOption(botItem?.id)
                withReplyId(botParameters.externalId)
            }.build()
        } else null
        // Department strings that are not integers become null. agentId is set only when sender is
        // "agent" and senderId is given.
        return ChatItem.MessageBuilder()
            .withMessageId(messageId)
            .withChatId(chatId)
            .withDepartment(department?.toIntOrNull(), isOrganizationOnline)
            .withText(text)
            .withTime(time)
            .withFrom(sender)
            .withBroadcast(isBroadcastChat)
            .withFile(file)
            .withAnswer(answer)
            .withPrivate(isNote)
            .withTicketId(customerId)
            .withArticle(article)
            .withSubject(subject)
            .also { messageBuilder ->
                if (sender == "agent" && senderId != null) {
                    messageBuilder.withAgentId(senderId)
                }
            }
            .build()
    }

    /**
     * With repeatMillis at 0, the action runs once after the delay whether or not there is a
     * network. Otherwise the network is checked every repeatMillis until it is present, and then
     * the action runs once. Cancelling the calling coroutine ends the wait at the next delay.
     */
    private suspend fun retryUntilNetwork(delayMillis: Long = 0L, repeatMillis: Long = 0L, action: () -> Unit) {
        coroutineScope {
            delay(delayMillis)

            if (repeatMillis <= 0L) {
                action()
            } else {
                while (true) {
                    if (isNetworkAvailable()) {
                        Logger.log("HCMessagesSender", "has network")
                        action()
                        break
                    }

                    delay(repeatMillis)
                }
            }
        }
    }

    /**
     * Every method has an empty default, so a listener overrides only what it needs.
     */
    interface MessageSenderListener {
        fun onMessagesLoaded(data: List<ChatItem>) {}
        fun onMessageReceived(message: NMessageItem?) {}
        fun onMessageError(chatId: Int, messageCode: String) {}
        fun onChatLoaded(chatData: ChatData) {}
    }

    /**
     * Two listeners with the same listenerId share one entry in listenerFileNames.
     */
    interface FileListener {
        fun onFileProgress(fileName: String?, progress: Float)
        fun onFileCanceled(fileName: String?, canceled: Boolean)
        val listenerId: Int
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Moved straight to STARTED at construction and never moved further, so observers registered
     * in sendFile stay active for this object's lifetime.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
