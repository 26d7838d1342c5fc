/*
 * Gives chat screens one access point over several stores and a remote API: most properties read
 * from customerRepository, settingsRepository, secureRepository or memoryRepository, and the
 * suspend methods call remoteRepository and write what comes back into those stores. A session
 * builds up in steps. switchApplication stores the registration data that loadInitialData,
 * fetchChats and registerPushToken read. updateUser and applyUserResponse fill in the customer
 * identity. connectSocket then uses the token stored by saveGeneratedPassword and the customer
 * server id. Knowledge base calls use kbLocale, which getLocalChatSettings resets to the default
 * language when the saved one is no longer offered.
 */
package com.synevik.library

import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.screens.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coordinates chat session persistence, networking, synchronization, and UI-facing state.
 */
internal class ChatSessionManager(
    val remoteRepository: SyneVikRepository,
    val domainRepository: DomainHolder,
    val secureRepository: AuthStorage,
    val customerRepository: ChatSession,
    private val settingsRepository: SdkSettingsStore,
    private val storageRepository: ChatRepository,
    val advancedSettingsRepository: Toggleable,
    val socketRepository: SocketRepository,
    val memoryRepository: MainView,
    val messageItemMapper: MessageItemMapper,
    val chatInfoMapper: DraftMessageMapper,
) {

    companion object;

    /**
     * Reads the same agentId field as customerServerId, so the two properties return the same
     * value.
     */
    val customerId: Int? get() = customerRepository.agentId
    val currentUser get() = customerRepository.user
    val userId get() = customerRepository.name
    val applicationInfo get() = secureRepository.getRegistrationData()
    val chatAvailability get() = memoryRepository.getChatAvailability()
    /**
     * When no options are stored, HCOptions.createDefault() is returned in their place, so callers
     * do not handle a missing value.
     */
    val options get() = settingsRepository.getOptions() ?: HCOptions.createDefault()

    /**
     * Form fields from the loaded settings and the options, without duplicate keys,
     * followed by the GDPR checkbox when it has to be shown.
     */
    val preChatFormFields
        get() = run {
            // Fields from memoryRepository come before those from options, so distinctBy keeps the
            // memoryRepository entry when both use a key. For example, memory [email] plus options
            // [email, phone] gives memory's email followed by phone.
            val requiredFields = memoryRepository.getChats()
            val openFields = options.preChatFormSettings?.data?.toList().orEmpty()
            val distinctByKey = (requiredFields + openFields).distinctBy { it.key }.toMutableList()
            // The GDPR checkbox is added after deduplication, so it is never dropped by key. It
            // appears only when chatAvailability exists and isAvailable(isTeamOnline) returns
            // true.
            chatAvailability?.let {
                if (it.isAvailable(isTeamOnline)) {
                    distinctByKey.add(
                        FormField(
                            type = FormField.FieldType.GDPR_CHECKBOX,
                            isRequired = true
                        ).apply {
                            // The checkbox carries the availability URL in its placeholder field.
                            placeholder = it.getUrl()
                        }
                    )
                }
            }
            distinctByKey
        }
    val requiredFormFields
        get() = memoryRepository.getChats().filter { it.type.isTitleOrPicker() }
    val displayName get() = memoryRepository.getDisplayName()
    /**
     * A non-null ConfigHolder value takes precedence over the stored setting; the setting is read
     * only when that value is null. The same rule holds on the next line.
     */
    val isSoundEnabled get() = ConfigHolder.allowCustom ?: settingsRepository.isNotificationsEnabled()
    val isVibrationEnabled get() = ConfigHolder.isOffline ?: settingsRepository.isTrackingEnabled()
    val isChatVisible get() = memoryRepository.isChatVisible()
    val isOfflineModeEnabled get() = memoryRepository.isEmpty()
    val isStorageReady get() = memoryRepository.isAgentsLoaded()
    /**
     * Both conditions must hold: a customer server id is stored and customerRepository.unreadCount
     * is not -1.
     */
    val isAuthorized get() = customerServerId != null && customerRepository.unreadCount != -1
    val isUserBlocked get() = memoryRepository.isUserBlocked()
    val isCustomerLoggedIn get() = customerRepository.isBroadcast
    val isTeamOnline get() = memoryRepository.isTeamOnline()
    val isBrandingEnabled get() = settingsRepository.isBrandingEnabled()
    val hasChats get() = memoryRepository.hasChats()

    /**
     * A new HcUserModel wraps the stored user on every read; the result is null when no user is
     * stored.
     */
    val currentUserModel get() = customerRepository.user?.let { HcUserModel(it) }

    val storageLiveData get() = storageRepository.observeChats()

    /**
     * Passes the id to remoteRepository.openManualMessage and changes no local state. The three
     * broadcast methods below work the same way, each with its own remote call.
     */
    suspend fun pauseBroadcast(broadcastId: Int) {
        remoteRepository.openManualMessage(broadcastId)
    }

    suspend fun cancelBroadcast(broadcastId: Int) {
        remoteRepository.setManualMessageReplied(broadcastId)
    }

    suspend fun resumeBroadcast(broadcastId: Int) {
        remoteRepository.setAutoMessageReplied(broadcastId)
    }

    suspend fun archiveBroadcast(broadcastId: Int) {
        remoteRepository.setManualMessageClicked(broadcastId)
    }

    fun setUserBlocked(isBlocked: Boolean) {
        // Runs only when a user is stored; with no user, neither customerRepository nor
        // memoryRepository changes.
        customerRepository.user?.apply {
            blocked = isBlocked
            // The changed object is assigned back so the setter of customerRepository.user
            // receives it, and memoryRepository is updated so isUserBlocked matches.
            customerRepository.user = this
            memoryRepository.setUserBlocked(isBlocked)
        }
    }

    /**
     * Registers or updates the customer on the server and stores the result locally.
     */
    suspend fun updateUser(data: NDeviceOut, force: Boolean): HCUser? {
        // The stored user id must not change without a logout. With no stored id, secure data is
        // cleared and the new id is adopted. An equal id passes, and a different id throws before
        // any request.
        val authenticatedUserId = customerRepository.name
        val storedUserId = data.getFirstValue()
        if (authenticatedUserId.isNullOrBlank()) {
            secureRepository.clear()
            customerRepository.name = storedUserId
        } else if (authenticatedUserId != storedUserId) {
            throw IllegalStateException("Forbidden to update the user_id field. Call logout first")
        }
        val response = try {
            // An authorized session is updated in place unless force is set; otherwise the device
            // is registered again.
            if (isAuthorized && !force) {
                remoteRepository.updateUser(
                    chatId = customerRepository.unreadCount,
                    user = data
                )
            } else {
                remoteRepository.registerDevice(data)
            }
        } catch (exception: Exception) {
            // A failed request clears the customer store before rethrowing.
            customerRepository.clear(true)
            // The original exception is rethrown when it has a message; a message-less one is
            // replaced by an IllegalStateException that names the data.
            throw exception.message?.let { exception } ?: IllegalStateException("Can't update user: $data")
        }
        return applyUserResponse(response)
    }

    suspend fun markChatAsRead(broadcastId: Int) {
        remoteRepository.openAutoMessage(broadcastId)
    }

    suspend fun clearChatMessages(chatId: Int) {
        storageRepository.syncChat(chatId)
    }

    suspend fun deleteBroadcast(broadcastId: Int) {
        remoteRepository.setAutoMessageClicked(broadcastId)
    }

    /**
     * Exchanges the password for a token and stores it.
     */
    suspend fun saveGeneratedPassword(password: String) {
        // The server's authentication response for the password is stored as the session id in
        // secure storage.
        val authResponse = remoteRepository.authenticate(password)
        secureRepository.setSessionId(authResponse)
    }

    suspend fun searchArticles(query: String): List<SearchResultItem> {
        // kbLocale is read once, so the loader and the request use the same locale even if the
        // setting changes during the call.
        val kbLocale = kbLocale
        val knowledgeBaseLoader = KbSearchLoader(kbLocale)
        return knowledgeBaseLoader.loadContent(remoteRepository.searchKbArticles(query, kbLocale))
    }

    val mainScreenState
        get() = memoryRepository.getScreen()

    suspend fun loadMessages(
        chatId: Int,
        pageSize: Int,
        page: Int,
        lastMessageId: Long?,
        isBroadcastChat: Boolean
    ): MessagesWithRating {
        val queryParams = HashMap<String, Any>()
        // Without a cursor, offset paging is used: page 2 with pageSize 20 gives limit 20 and
        // offset 40. With a cursor, only "before" is sent, and page and pageSize are ignored.
        if (lastMessageId == null) {
            queryParams["limit"] = pageSize
            queryParams["offset"] = page * pageSize
        } else {
            queryParams["before"] = lastMessageId
        }
        // The request block is passed to retry with Int.MAX_VALUE as its count.
        val json = retry(Int.MAX_VALUE) {
            if (isBroadcastChat) {
                remoteRepository.getBroadcastChatMessages(chatId, queryParams)
            } else {
                remoteRepository.getChatMessages(chatId, queryParams)
            }
        }

        // Only the request is repeated. The mapping of the loaded data runs once.
        return EventListMapper(messageItemMapper).mapEvents(json.data)
    }

    /**
     * Stores the active application definition and updates the domain.
     */
    suspend fun switchApplication(initModel: InitModel) {
        val currentData = secureRepository.getRegistrationData()
        // An unchanged definition returns early, so no stored data is cleared.
        if (currentData == initModel) return
        if (currentData != initModel) {
            // Settings, customer data and the secure entry keyed by the old organization are
            // removed before the new definition is stored. The old organization is read before it
            // is overwritten.
            settingsRepository.clear()
            customerRepository.clear(true)
            secureRepository.remove(currentData?.organization)
        }
        secureRepository.setRegistrationData(initModel)
        domainRepository.setDomain(initModel.organization)
    }

    /**
     * Loads knowledge base content using the current locale preference.
     */
    suspend fun fetchCategory(categoryId: Int): Page {
        val category = remoteRepository.getKbCategory(categoryId, kbLocale)
        return LocaleDataLoader(kbLocale).loadData(category)
    }

    /**
     * Sets the fallback locale, which kbLocale returns and every knowledge base request here uses.
     */
    fun updateLocale(locale: String) {
        settingsRepository.setFallbackLocale(locale)
    }

    suspend fun fetchCategories(): List<Page> {
        val kbLocale = kbLocale
        val categories = remoteRepository.getKbCategories(kbLocale)
        return ItemMapper(kbLocale).mapItems(categories)
    }

    suspend fun loadUrlContent(url: String): ParsedUrl {
        val mapper = ArticleResultMapper()
        val articleResponse = remoteRepository.parseUrl(url)
        return mapper.toLinkFromUrl(url, articleResponse)
    }

    /**
     * Stores whether the authorized customer has at least one chat.
     */
    suspend fun refreshUnreadState() {
        if (!isAuthorized) return
        // Requesting page 0 with pageSize 1 (limit 1, offset 0) is enough to tell whether any chat
        // exists.
        val hasAnyChats = fetchPagedChats(page = 0, pageSize = 1).isNotEmpty()
        setHaveChats(hasAnyChats)
    }

    suspend fun fetchArticleDetails(articleId: Int): ChatMessage.MessageArticle {
        // When localized previews are off, the knowledge base default locale is used instead of
        // the fallback locale.
        val locale = if (options.isArticlesLocalizedPreviewEnabled) {
            kbLocale
        } else {
            primaryKbLocale
        }
        val articleDetails = remoteRepository.getKbArticlePreview(articleId, locale)
        return ChatMessage.MessageArticle(articleId, articleDetails.title, articleDetails.content)
    }

    /**
     * Loads an article and attaches the rating saved for it locally.
     */
    suspend fun fetchArticle(articleId: Int): Article {
        val response = remoteRepository.getKbArticle(articleId, kbLocale)
        val article = KbLocaleMapper(kbLocale).convert(response)
        // The saved rating is looked up under the locale matching the article's translation state,
        // the same key sendArticleFeedback saves it under.
        val locale = if (article.isArticleTranslated) kbLocale else primaryKbLocale
        val savedRating = storageRepository.loadRating(articleId, locale)
        // The rating stays null when nothing has been saved for this article and locale.
        article.rating = savedRating?.type
        return article
    }

    suspend fun refreshChatList() {
        // Skips the ping while unreadCount is negative, as with the -1 that isAuthorized treats as
        // unset.
        if (customerRepository.unreadCount < 0) return
        remoteRepository.ping()
    }

    /**
     * Stores a rating for a knowledge base article and mirrors it in local state.
     */
    suspend fun sendArticleFeedback(articleId: Int, type: Int, isArticleTranslated: Boolean): Boolean {
        try {
            val locale = if (isArticleTranslated) kbLocale else primaryKbLocale
            // With no locally stored id, -1 is sent to the server.
            val countResponse = storageRepository.loadArticleCount(articleId, locale) ?: -1
            val response = remoteRepository.rateKbArticle(articleId, type, locale, countResponse)
            // The id from the server response is preferred; otherwise the local value, which may
            // be -1, is kept. The record is written with customer 0 when no server id is stored.
            val countId = response.data?.id ?: countResponse
            storageRepository.insertArticle(
                DRatingHistory(
                    id = countId,
                    article = articleId,
                    type = type,
                    customer = customerServerId ?: 0,
                    locale = locale,
                )
            )
            return true
        } catch (exception: Exception) {
            return false
        }
    }

    suspend fun sendMessage(chatId: Int, text: String) {
        storageRepository.insertMessage(chatId, text)
    }

    private fun applyUserResponse(response: DeviceResponse): HCUser? {
        // Only the first included entry of type "customers" is used; its serverId becomes its
        // intId, or -1 when that is missing.
        val customerData = response.included.find { it.type == "customers" }
        val userData = customerData?.attributes?.also { user ->
            user.serverId = customerData.intId ?: -1
        }
        if (userData == null) {
            Logger.log("HCLog", "Can't update user. The userData is null")
        }
        // A missing customer is still written: the user and name are set to null instead of
        // keeping the old values.
        customerRepository.user = userData
        customerRepository.name = userData?.userId
        customerRepository.setChatId(response.data.id)
        // An existing agentId is kept; only an empty one is filled from the response, and the
        // resulting id is passed on to storageRepository.
        if (customerRepository.agentId == null) {
            customerRepository.agentId = customerData?.intId
        }
        customerRepository.agentId?.let {
            storageRepository.setChatId(it)
        }
        // With no user data, the blocked flag is reset to false.
        memoryRepository.setUserBlocked(userData?.blocked == true)

        return userData
    }

    fun addTag(tag: String) {
        customerRepository.addTag(tag)
    }

    /**
     * Passes the current domain and application id to the socket repository.
     */
    fun registerPushToken() {
        // -1 is passed as the application id when no registration data is stored.
        socketRepository.configure(domainRepository.get(), secureRepository.getRegistrationData()?.id ?: -1)
    }

    /**
     * Hands the stored credentials and customer id to the socket and connects it.
     */
    fun connectSocket() {
        val authData = secureRepository.getToken()
        // -1 stands in for a missing customer server id, and the token may be null. Secret and
        // user id are set before initialize.
        val socketCustomerId = customerServerId ?: -1
        socketRepository.setSecret(authData?.token)
        socketRepository.setUserId(socketCustomerId)
        socketRepository.initialize()
    }

    suspend fun updateArticleView(articleId: Int, isArticleTranslated: Boolean) {
        val locale = if (isArticleTranslated) {
            kbLocale
        } else {
            primaryKbLocale
        }
        // A local record for this article and locale skips the request, so each view is reported
        // once per locale.
        if (storageRepository.loadArticleCountLocal(articleId, locale) != null) return

        // The remote call runs before the local insert. If it throws, no record is written, and a
        // later call tries again.
        remoteRepository.updateArticleViewers(articleId, locale)
        storageRepository.insertItem(
            DViewingHistory(
                article = articleId,
                customer = customerServerId ?: 0,
                locale = locale
            )
        )
    }

    suspend fun fetchChats(): List<IdTitle> {
        // Without registration data, an empty list is returned and no request is made.
        val application = secureRepository.getRegistrationData() ?: return emptyList()
        val repositoryResponse = remoteRepository.getDepartments(application.id)
        val itemListMapper = ItemListMapper()
        // Which part of the departments response is used depends on the team-online flag.
        return if (isTeamOnline) {
            itemListMapper.mapItems(repositoryResponse.b())
        } else {
            itemListMapper.mapItems(repositoryResponse.a())
        }
    }

    fun getCachedUser(adminIdValue: Int): HcUserModel? {
        return memoryRepository.getAgent(adminIdValue)
    }

    val cachedUsers: List<HcUserModel>
        get() = memoryRepository.getAgents()

    /**
     * kbLocale is the fallback locale users can change; primaryKbLocale is the knowledge base
     * default stored by getLocalChatSettings.
     */
    val kbLocale get() = settingsRepository.getFallbackLocale()
    val primaryKbLocale get() = settingsRepository.getLocale()

    suspend fun rateChat(chatId: Int, rating: Int) {
        remoteRepository.updateChatRating(
            chatId = chatId,
            rating = rating,
        )
    }

    suspend fun setChatBroadcastState(chatId: Int, broadcastChat: Boolean) {
        remoteRepository.readChat(chatId, broadcastChat)
    }

    fun disconnectSocket() {
        socketRepository.disconnect()
    }

    /**
     * Disconnects the socket, tells the server about the logout when a domain is set
     * and always clears the stored session data afterwards.
     */
    suspend fun logout() {
        // The socket is disconnected before the server logout, so no events arrive while the
        // session is torn down.
        disconnectSocket()
        try {
            val domain = domainRepository.get()
            if (!domain.isNullOrBlank()) {
                remoteRepository.logout()
            }
        } catch (ignored: Exception) {
        } finally {
            withContext(Dispatchers.Default) {
                // The domain is read again inside the finally block. Secure and customer data are
                // removed only when a domain is stored, while hideProgress runs in every case.
                val domain = domainRepository.get()
                if (domain != null) {
                    secureRepository.remove(domain)
                    customerRepository.clear(false)
                }
                memoryRepository.hideProgress()
            }
        }
    }

    fun setActiveChat(chatId: Int, isBroadcastChat: Boolean) {
        // Selects the chat through customerRepository.selectAgent and records whether it is a
        // broadcast chat in isBroadcast, which isCustomerLoggedIn returns.
        customerRepository.selectAgent(chatId)
        customerRepository.isBroadcast = isBroadcastChat
    }

    suspend fun closeChat(chatId: Int) {
        remoteRepository.closeChat(chatId)
    }

    fun emitSocketEvent(event: String, chatId: Int) {
        socketRepository.handleChatEvent(event, chatId)
    }

    fun resetCustomer() {
        customerRepository.refresh()
    }

    val customerServerId get() = customerRepository.agentId

    suspend fun fetchChatCount(): Int {
        return remoteRepository.getUnreadChatsCount()
    }

    suspend fun trackEvent(eventName: String, data: Map<String, Any>): String {
        // customerRepository.unreadCount is the value sent as the customer id for the event.
        val eventCustomerId = customerRepository.unreadCount
        return remoteRepository.sendCustomerEvent(eventCustomerId, eventName, data)
    }

    suspend fun setOptions(opts: HCOptions) {
        settingsRepository.setOptions(opts)
    }

    fun setVisible(isVisible: Boolean) {
        memoryRepository.setChatVisible(isVisible)
    }

    fun setOnline(isOnline: Boolean) {
        memoryRepository.setTeamOnline(isOnline)
    }

    suspend fun fetchPagedChats(
        page: Int,
        pageSize: Int,
        assignee: Int = -1,
        searchQuery: String? = null,
        orderBy: String = "unread",
    ): List<ChatInfo> {
        val body = HashMap<String, Any>()
        body["limit"] = pageSize
        // Offset paging: page 3 with pageSize 10 gives offset 30.
        body["offset"] = page * pageSize
        body["orderBy"] = orderBy
        // searchQuery is sent only when non-blank, and assignee only when positive, so the default
        // -1 leaves it out.
        if (!searchQuery.isNullOrBlank()) body["searchQuery"] = searchQuery
        if (assignee > 0) body["assignee"] = assignee
        // Mapping runs inside the retried block, so it is repeated together with the request.
        return retry(Int.MAX_VALUE) {
            val chats = remoteRepository.searchChats(body)
            ChatInfoListMapper(chatInfoMapper).mapAll(chats)
        }
    }

    suspend fun fetchChat(chatId: Int, broadcastChat: Boolean): ChatInfo {
        // The broadcast flag chooses which remote endpoint loads the chat; both results go through
        // the same mapper.
        val response = if (!broadcastChat) {
            remoteRepository.getChatById(chatId)
        } else {
            remoteRepository.getBroadcastChat(chatId)
        }
        return chatInfoMapper.map(response.chat)
    }

    /**
     * Loads the knowledge base languages, keeps the saved fallback locale when the
     * knowledge base still offers it and stores the default language.
     */
    suspend fun getLocalChatSettings(): LanguageList {
        val response = remoteRepository.getKnowledgeBaseConfig()
        // first throws NoSuchElementException when no language is marked default.
        val primaryLocale = response.languages
            .first { it.isDefault }
            .code
        val currentLocale = kbLocale
        // A blank or no longer offered saved locale is replaced by the default. For example, with
        // languages en (default) and de, a saved "fr" becomes "en", while "de" is kept. The
        // primary locale is set to "en" in both cases.
        if (currentLocale.isBlank()) {
            settingsRepository.setFallbackLocale(primaryLocale)
        } else {
            val locales = response.languages.map { it.code }
            if (!locales.contains(currentLocale)) {
                settingsRepository.setFallbackLocale(primaryLocale)
            }
        }
        settingsRepository.setLocale(primaryLocale)
        return LanguageMapper().buildSettings(response)
    }

    suspend fun loadInitialData(force: Boolean) {
        val registrationData = secureRepository.getRegistrationData()
            ?: throw IllegalStateException("Application id not found")
        val keyId = registrationData.id
        // Without force, cached attributes are used, with a fetch when nothing is cached. With
        // force, the fetch result is used, and a null result triggers a second getApplication
        // call.
        val response = (if (!force) {
            settingsRepository.getAppAttributes(keyId)
        } else {
            remoteRepository.getApplication(keyId)
        }) ?: remoteRepository.getApplication(keyId)
        val agentMapper = AgentMapper()
        val restrictedAgents = response.agents?.data
        var agentsMap: Map<Int, HcUserModel>? = null
        if (restrictedAgents != null) {
            // The LinkedHashMap keeps server order; a repeated agent id replaces the earlier model
            // in the earlier position.
            val agentsResponse = LinkedHashMap<Int, HcUserModel>()
            for (agent in restrictedAgents.values) {
                agentsResponse.put(agent.id, agentMapper.map(agent))
            }
            agentsMap = agentsResponse
        }
        settingsRepository.setBrandingEnabled(response.isBrandingEnabled())
        settingsRepository.setNotificationsEnabled(response.isAvailable())
        settingsRepository.setDebugEnabled(response.isEnabled())
        memoryRepository.setEditable(response.isOfflineMode())
        memoryRepository.setLoading(response.isRestricted())
        val offlineStatuses = response.getAgentStatus(true)
        val readStatuses = response.getAgentStatus(false)
        val mapper = AsyncMessageFilter()
        // setChats replaces the stored list and must come before addChats, which appends. When the
        // first group is disabled, nothing is replaced, so the second group is appended to
        // whatever was stored.
        if (offlineStatuses.isEnabled) {
            memoryRepository.setChats(mapper.collectMatching(offlineStatuses.settings))
        } else {
            memoryRepository.showError()
        }
        if (readStatuses.isEnabled) {
            memoryRepository.addChats(mapper.collectMatching(readStatuses.settings))
        } else {
            memoryRepository.hideKeyboard()
        }
        // When neither group is enabled, the previously stored availability is left as it was.
        if (offlineStatuses.isEnabled || readStatuses.isEnabled) {
            memoryRepository.setChatAvailability(response.getChatAvailability())
        }
        memoryRepository.setClickable(offlineStatuses.isEnabled)
        memoryRepository.setActionsVisible(readStatuses.isEnabled)
        memoryRepository.setScreen(
            if (ConfigHolder.retryCount != -1) {
                MainViewModel.ScreenMode.FACTORY.create(ConfigHolder.retryCount, ConfigHolder.timeoutSeconds)
            } else {
                MainViewModel.ScreenMode.FACTORY.create(response.getSlotCount(), response.getQueueLimit())
            }
        )
        // Missing flags default to online and visible.
        setOnline(response.teamOnline ?: true)
        setVisible(response.chatVisible ?: true)
        if (agentsMap != null) {
            memoryRepository.setAgents(agentsMap)
        }
        // The response is cached after it is applied, so the next call without force reads this
        // copy instead of the server.
        settingsRepository.setAppAttributes(keyId, response)
        response.data?.attributes?.displayName.let {
            // A missing display name is stored as an empty string.
            memoryRepository.setDisplayName(it ?: "")
        }
    }

    fun setHaveChats(haveChats: Boolean) {
        memoryRepository.setHaveChats(haveChats)
    }

    fun applySettings(settings: ApplicationSettings) {
        // Each setting is applied only when present. A null field leaves the stored value
        // unchanged.
        settings.displayName?.let { displayName ->
            memoryRepository.setDisplayName(displayName)
        }
        settings.allowFileAttachment?.let { allowFileAttachment ->
            settingsRepository.setNotificationsEnabled(allowFileAttachment)
        }
        settings.waitingMessage?.let { waitingMessage ->
            memoryRepository.setEditable(waitingMessage)
        }
        // Both flags are inverted: brandingDisabled true gives setBrandingEnabled(false), and
        // endChatDisabled false gives setLoading(true).
        settings.brandingDisabled?.let { brandingDisabled ->
            settingsRepository.setBrandingEnabled(!brandingDisabled)
        }
        settings.endChatDisabled?.let {
            memoryRepository.setLoading(!it)
        }
    }
}
