package com.synevik.library

import com.synevik.library.ui.screens.main.MainViewModel.ScreenMode

/**
 * In-memory state of the chat session, filled from the loaded application settings.
 */
internal interface MainView {
    fun setListener(listener: OnlineUrlConfig?)
    fun getListener(): OnlineUrlConfig?
    fun setTeamOnline(teamOnline: Boolean)
    fun isTeamOnline(): Boolean
    fun setEnabled(enabled: Boolean)
    fun isOnline(): Boolean
    fun setEditable(editable: Boolean)
    fun isEmpty(): Boolean
    fun setSearching(searching: Boolean)
    fun hasChats(): Boolean
    fun setVisible(visible: Boolean)
    fun isConnected(): Boolean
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
