package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.launch

internal class ChatListViewModel(
    context: Context,
    repository: ChatSessionManager,
    private val chatInfoMapper: DraftMessageMapper,
    private val messageToChatInfoMapper: MessageListLoader,
): BaseViewModel(context, repository), SocketRepository.RepositoryListener {

    private var loading = false
    private val firstPageLiveData = SingleEventLiveData<TaggedLog<List<ChatInfo>>>()
    private val nextPageLiveData = SingleEventLiveData<TaggedLog<List<ChatInfo>>>()
    private val loadingLiveData = SingleEventLiveData<Boolean>()
    private val chatChangesLiveData = MutableLiveData<Pair<Int, ChatInfo>>()
    private val onlineStatuses = mutableMapOf<Int, Boolean>()
    private val chats = mutableListOf<ChatInfo>()
    private val chatSchedule = ChatScheduler(createListener())
    private var query = ChatQuery()
    private var unreadCounter: Int = 0
    private val currentUser = repository.currentUserModel ?: HcUserModel()

    val unreadCount: Int
        get() = unreadCounter

    val displayName: String
        get() = repository.displayName

    val statusLiveData: LiveData<DDraftMessage>
        get() = repository.storageLiveData

    private val debouncer = DebouncedRunner(runnable = Runnable {
        loadingLiveData.postValue(true)
    })

    fun refreshIfIdle() {
        if(!repository.socketRepository.isConnected() && !repository.socketRepository.isInitializedOnce())
            loadChats()
    }

    fun getChatChanges(): MutableLiveData<Pair<Int, ChatInfo>> {
        return chatChangesLiveData
    }

    fun getNextPageState(): SingleEventLiveData<TaggedLog<List<ChatInfo>>> {
        return nextPageLiveData
    }

    fun getCurrentUser(): HcUserModel {
        return currentUser
    }

    fun getFirstPageState(): SingleEventLiveData<TaggedLog<List<ChatInfo>>> {
        return firstPageLiveData
    }

    fun getLoadingState(): SingleEventLiveData<Boolean> {
        return loadingLiveData
    }

    init {
        repository.socketRepository.registerListener(this)
        onlineStatuses.putAll(repository.cachedUsers.map { it.id to it.isOnline })
    }

    override fun onCleared() {
        super.onCleared()
        repository.socketRepository.unregisterListener(this)
    }

    fun loadChats() {
        val user = repository.currentUser
        if (user == null) {
            firstPageLiveData.postValue(TaggedLog.DataLog(emptyList()))
            return
        }
        query.page = 0
        startQuery(query)
    }

    fun goToPage(nextPage: Int) {
        query.page = nextPage
        startQuery(query)
    }

    private fun startQuery(query: ChatQuery) {
        if (loading) return
        loading = true
        fetchChats(query)
    }

    private fun postState(isInitial: Boolean, state: TaggedLog<List<ChatInfo>>) {
        if (isInitial) firstPageLiveData.setValue(state)
        else nextPageLiveData.setValue(state)
    }

    private fun fetchChats(query: ChatQuery) {
        val shouldPostFirstState = query.page == 0
        launch {
            postState(shouldPostFirstState, TaggedLog.TagLog(PAGE_TAG_LOG))
            try {
                val page = repository.fetchPagedChats(
                    query.page,
                    query.pageSize,
                    query.assignee,
                    query.query
                )
                if (query.page == 0) {
                    chats.clear()
                    chatSchedule.clearIds()
                    unreadCounter = page.filter { it.unreadMessagesCount > 0 }.size
                }
                chatSchedule.addIds(page.map { it.chatId })
                chats.addAll(page)
                postState(shouldPostFirstState, TaggedLog.DataLog(page, PAGE_TAG_LOG))
            } catch (e: Exception) {
                e.printStackTrace()
                postState(
                    shouldPostFirstState,
                    TaggedLog.MessageLog(PAGE_TAG_LOG, e.localizedMessage)
                )
            } finally {
                loading = false
            }
        }
    }

    fun isOnline(id: Int): Boolean {
        val isOnline = onlineStatuses.getOrElse(id) { false }
        return isOnline && repository.isTeamOnline
    }

    private fun createListener(): ChatScheduler.ChatListener {
        return object : ChatScheduler.ChatListener {
            override suspend fun loadChat(chatId: Int): ChatInfo? = chats.find { it.chatId == chatId }

            override fun onChatUpdated(chat: ChatInfo) {
                chatChangesLiveData.postValue(
                    Pair(
                        1,
                        chat
                    )
                )
            }

            override fun onChatRemoved(chat: ChatInfo) {
                chatChangesLiveData.postValue(
                    Pair(
                        2,
                        chat
                    )
                )
            }

            override fun onChatAdded(chat: ChatInfo) {
                chatChangesLiveData.postValue(
                    Pair(
                        0,
                        chat
                    )
                )
                repository.setHaveChats(true)
                chats.add(chat);
            }
        }
    }

    override fun onChatRemoved(new: ChatData) {
        launch {
            chatSchedule.showChat(chatInfoMapper.map(new))
        }
    }

    override fun onUserUpdated(userChanged: UserChanged) {
        super.onUserUpdated(userChanged)
    }

    override fun onUserChanged(userChangedData: UserChanged) {
        val isOnline = userChangedData.online

        val previousValue = onlineStatuses[userChangedData.id]
        if (previousValue != isOnline) {
            onlineStatuses[userChangedData.id] = isOnline ?: false
            debouncer.debounce()
        }
    }

    override fun onSettingsUpdated(settings: ChatSettings) {
        super.onSettingsUpdated(settings)
    }

    override fun onSettingsChanged(settings: ChatSettings) {
        super.onSettingsChanged(settings)
    }

    override fun onBroadcastMessage(message: NMessageItem) {
        launch {
            chatSchedule.showChat(messageToChatInfoMapper.loadMessages(message))
        }
    }

    override fun onReset() {
        super.onReset()
    }

    override fun onMessagesRead(chatId: Int, messageIds: List<Int>) {
        super.onMessagesRead(chatId, messageIds)
    }

    override fun onRecordChanged(event: MessageSocketEdit) {
        super<SocketRepository.RepositoryListener>.onRecordChanged(event)
    }

    override fun onMessageDeleted(event: DeletedMessageEvent) {
        super<SocketRepository.RepositoryListener>.onMessageDeleted(event)
    }

    override fun onMessageAdded(event: ApplicationSettings) {
        super<SocketRepository.RepositoryListener>.onMessageAdded(event)
    }

    override fun onDataLoaded(data: UnreadMessagesCount) {
        launch {
        chatSchedule.showChat(
                ChatInfo().apply {
                    chatId = data.chat
                    unreadCounterCleared = data.unreadMessagesCount == 0
                    flagAddUnread = data.unreadMessagesCount != 0
                    unreadMessagesCount = data.unreadMessagesCount
                }
            )
        }
    }

    override fun onDataChanged(data: TypingData) {
        unreadCounter = data.unreadCount
    }

    override fun onChatChanged(changed: SChatChanged) {
        launch {
            chatSchedule.showChat(
                RequestBuilder().buildRequest(
                    changed
                )
            )
        }
    }

    override fun onChatDeleted(deleted: ChatData) {
        launch {
            chatSchedule.removeChat(chatInfoMapper.map(deleted))
        }
    }

    override fun onTyping(customer: Customer) {
        super.onTyping(customer)
    }

    class ChatQuery(
        val pageSize: Int = 20,
        var page: Int = 0,
        val assignee: Int = -1,
        val query: String? = null,
        val orderBy: String = "unread",
        val unread: Boolean = false
    )

    class DebouncedRunner(
        looper: Looper = Looper.getMainLooper(),
        private val runnable: Runnable
    ) : Handler(looper) {

        private var count = 0
        private var firstCallTime = 0L

        fun debounce() {
            removeCallbacks(runnable)

            count++
            val elapsedMillis = when (firstCallTime) {
                0L -> {
                    firstCallTime = System.currentTimeMillis()
                    0L
                }
                else -> System.currentTimeMillis() - firstCallTime
            }

            if (count >= DEBOUNCE_MAX_COUNT || elapsedMillis > DEBOUNCE_INTERVAL) {
                postDelayed(runnable, DEBOUNCE_INTERVAL)
                firstCallTime = 0L
                count = 0
            }
        }

        companion object {
            private const val DEBOUNCE_MAX_COUNT = 5
            private const val DEBOUNCE_INTERVAL = 5_000L
        }
    }

    companion object {
        private const val PAGE_TAG_LOG = "chats"
    }
}
