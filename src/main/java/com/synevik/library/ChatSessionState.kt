/*
 * Keeps in-memory state for a chat screen behind the MainView interface, where each setter stores
 * a flag, list or map and a matching getter reads it back. getChats is the only method that
 * combines state: it picks a list by the team-online flag and then gates it by a second flag.
 * setChats and addChats replace a list wholesale, while showError and hideKeyboard empty one.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.MainViewModel.ScreenMode

internal class ChatSessionState : MainView {

    /**
     * Stored and returned as given, so it may be null.
     */
    private var chatAvailability: OnlineUrlConfig? = null

    /**
     * Written by setEditable and read back by isEmpty.
     */
    private var online: Boolean = false
    private var chatVisible: Boolean = false
    private var haveChats: Boolean = false
    /**
     * Written by setLoading and read back by isAgentsLoaded.
     */
    private var hidden: Boolean = false
    private var searching: Boolean = false
    private var historyLoaded: Boolean = false
    /**
     * Keyed by agent id; it is only ever merged into, so ids absent from a later setAgents map
     * keep their earlier entries.
     */
    private val agents: MutableMap<Int, HcUserModel> = mutableMapOf()
    private var teamOnline: Boolean = true
    private var userBlocked: Boolean = true
    private var mode: ScreenMode = ScreenMode.CHAT_ONLY
    private var displayName: String = ""
    /**
     * Replaced by setChats and cleared by showError; getChats returns it only while the team is
     * online and searching is true.
     */
    private val chatItems = mutableListOf<FormField>()
    /**
     * Replaced by addChats and cleared by hideKeyboard; getChats returns it only while the team is
     * offline and historyLoaded is true.
     */
    private val archivedItems = mutableListOf<FormField>()

    override fun setChatAvailability(chatAvailability: OnlineUrlConfig?) {
        this.chatAvailability = chatAvailability
    }

    override fun setTeamOnline(teamOnline: Boolean) {
        this.teamOnline = teamOnline
    }

    override fun setUserBlocked(userBlocked: Boolean) {
        this.userBlocked = userBlocked
    }

    override fun isEmpty() = online

    override fun setHaveChats(haveChats: Boolean) {
        this.haveChats = haveChats
    }

    override fun setEditable(editable: Boolean) {
        online = editable
    }

    /**
     * Reads the flag written by setTeamOnline, which starts true.
     */
    override fun isTeamOnline() = teamOnline

    /**
     * Reads the flag written by setChatVisible.
     */
    override fun isChatVisible() = chatVisible

    override fun isAgentsLoaded() = hidden

    /**
     * Reads the flag written by setUserBlocked, which starts true.
     */
    override fun isUserBlocked() = userBlocked

    override fun getChatAvailability(): OnlineUrlConfig? {
        return chatAvailability
    }

    override fun getDisplayName(): String {
        return displayName
    }

    /**
     * Copies the values into a new list, so later setAgents calls do not change a list already
     * returned.
     */
    override fun getAgents(): List<HcUserModel> {
        return agents.values.toList()
    }

    /**
     * Reads the flag written by setHaveChats; hideProgress resets it to false.
     */
    override fun hasChats(): Boolean {
        return haveChats
    }

    /**
     * Returns the live mutable list under a read-only type, so a later addChats or hideKeyboard
     * changes what a caller already holds.
     */
    fun getArchivedItems(): List<FormField> {
        return archivedItems
    }

    fun getChatItems(): List<FormField> {
        return chatItems
    }

    fun isHistoryLoaded(): Boolean {
        return historyLoaded
    }

    fun isSearching(): Boolean {
        return searching
    }

    override fun setLoading(loading: Boolean) {
        hidden = loading
    }

    override fun addChats(data: List<FormField>) {
        archivedItems.clear()
        archivedItems.addAll(data)
    }

    override fun showError() {
        chatItems.clear()
    }

    override fun setChatVisible(chatVisible: Boolean) {
        this.chatVisible = chatVisible
    }

    override fun getChats(): List<FormField> {
        // With the team online, the list comes from chatItems and is non-empty only while clickable
        // was set true; otherwise it comes from archivedItems, gated by setActionsVisible.
        return if (isTeamOnline()) {
            if (isSearching()) {
                getChatItems()
            } else {
                emptyList()
            }
        } else {
            // Example: after setTeamOnline(false), addChats with two items and
            // setActionsVisible(true), two items come back; setActionsVisible(false) makes it
            // empty again.
            if (isHistoryLoaded()) {
                getArchivedItems()
            } else {
                emptyList()
            }
        }
    }

    override fun hideKeyboard() {
        // Clearing here empties the archived list that getChats returns while the team is offline.
        archivedItems.clear()
    }

    override fun setActionsVisible(visible: Boolean) {
        historyLoaded = visible
    }

    override fun setClickable(clickable: Boolean) {
        searching = clickable
    }

    override fun getScreen(): ScreenMode {
        return mode
    }

    override fun setScreen(screen: ScreenMode) {
        mode = screen
    }

    /**
     * Resets only the visible and have-chats flags; both lists and the agent map stay as they are.
     */
    override fun hideProgress() {
        setChatVisible(false)
        setHaveChats(false)
    }

    override fun setDisplayName(displayName: String) {
        this.displayName = displayName
    }

    override fun setChats(data: List<FormField>) {
        chatItems.clear()
        chatItems.addAll(data)
    }

    /**
     * putAll overwrites an existing entry when an id appears again.
     */
    override fun setAgents(agents: Map<Int, HcUserModel>) {
        this.agents.putAll(agents)
    }

    /**
     * Returns null for an id that no setAgents call has supplied.
     */
    override fun getAgent(id: Int): HcUserModel? {
        return this.agents[id]
    }
}
