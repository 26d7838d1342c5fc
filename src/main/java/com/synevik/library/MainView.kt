/*
 * Declares the one store for the chat session's flags, display name, agents, chat form fields and
 * current ScreenMode, plus a few UI commands such as showError, hideKeyboard and hideProgress.
 * NetworkConfig's moduleD binds ChatSessionState as a single, so every holder of MainView reads
 * and writes the same state. Agents go in keyed by an Int id and come back either as a list or one
 * at a time, and getAgent returns null when no agent is known for an id.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.MainViewModel.ScreenMode

/**
 * In-memory state of the chat session, filled from the loaded application settings.
 */
internal interface MainView {
    fun setChatAvailability(chatAvailability: OnlineUrlConfig?)
    fun getChatAvailability(): OnlineUrlConfig?
    fun setTeamOnline(teamOnline: Boolean)
    fun isTeamOnline(): Boolean
    fun setUserBlocked(userBlocked: Boolean)
    fun isUserBlocked(): Boolean
    fun setEditable(editable: Boolean)
    fun isEmpty(): Boolean
    fun setHaveChats(haveChats: Boolean)
    fun hasChats(): Boolean
    fun setChatVisible(chatVisible: Boolean)
    fun isChatVisible(): Boolean
    fun setLoading(loading: Boolean)
    fun isAgentsLoaded(): Boolean
    fun setDisplayName(displayName: String)
    fun getDisplayName(): String
    fun setAgents(agents: Map<Int, HcUserModel>)
    fun getAgents(): List<HcUserModel>
    fun getAgent(id: Int): HcUserModel?
    fun setChats(data: List<FormField>)
    fun addChats(data: List<FormField>)
    fun getChats(): List<FormField>
    fun showError()
    fun hideKeyboard()
    fun setActionsVisible(visible: Boolean)
    fun setClickable(clickable: Boolean)
    fun getScreen(): ScreenMode
    fun setScreen(screen: ScreenMode)
    fun hideProgress()
}
