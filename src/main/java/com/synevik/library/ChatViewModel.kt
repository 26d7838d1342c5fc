/*
 * Chat view model that turns socket repository callbacks into session flags: a loaded chat records
 * that chats exist, and updated settings set the online state from teamOnline.
 */
package com.synevik.library

import android.content.Context
import com.synevik.library.repository.socket.SocketRepository

internal class ChatViewModel(
        context: Context,
        repository: ChatSessionManager,
        private val messagesSender: MessageSender
) : BaseViewModel(context, repository), MessageSender.MessageSenderListener, SocketRepository.RepositoryListener {
    /**
     * Registration happens during construction, so callbacks can arrive from the moment the object
     * is built.
     */
    init {
        messagesSender.addListener(this)
        repository.socketRepository.registerListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        messagesSender.addListenerSafely(this)
        // Unregistering here stops socket callbacks after the view model is cleared.
        repository.socketRepository.unregisterListener(this)
    }

    override fun onChatLoaded(data: ChatData) {
        repository.setHaveChats(true)
    }

    override fun onSettingsUpdated(settings: ChatSettings) {
        repository.setOnline(settings.teamOnline)
    }
}
