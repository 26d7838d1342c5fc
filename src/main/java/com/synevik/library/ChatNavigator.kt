package com.synevik.library

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The chats list screen. While it is shown, pushes count as seen (isPushEnabled); its new-chat
 * button asks the enclosing screen to open a chat.
 */
class ChatNavigator : BaseChatFragment() {

    interface Listener : BaseChatFragment.ChildActionListener {
        fun openChat(
            chatId: Int?,
            agents: Set<Int>,
            isClosed: Boolean,
            isTablet: Boolean,
            isBroadcastChat: Boolean,
            isUserHaveChats: Boolean,
            isBotLockedChat: Boolean,
            mediaData: Uri?,
            textData: String?,
            withSlideAnimation: Boolean = true,
            unreadChatsCount: Int = 0
        )

        fun onBackPressed()
    }

    private var binding: HcChatsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HcChatsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isPushEnabled = true
    }

    override fun onPause() {
        super.onPause()
        isPushEnabled = false
    }

    override fun initView() {
        binding?.createChatButtonContainer?.setOnClickListener {
            (parentFragment as? Listener)?.openChat(null, emptySet(), false, false, false, false, false, null, null)
        }
    }

    override fun bindData() {}

    companion object {
        /** True while a chats list is on screen. */
        var isPushEnabled = false
            private set

        fun newInstance() = ChatNavigator()
    }
}
