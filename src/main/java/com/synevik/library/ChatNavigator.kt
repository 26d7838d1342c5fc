/*
 * The fragment fills a chat list from the view model and hands taps to its parent fragment.
 * bindData attaches an observer to the first-page state and then calls loadChats. Each data state
 * replaces the shared chats list and redraws the adapter, which reads that list directly. Both the
 * new-chat button and a row tap call openChat on the parent fragment when it is a Listener. The
 * companion flag isPushEnabled is true from onResume to onPause of whichever instance last ran
 * them.
 */
package com.synevik.library

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chats list screen: the customer's chats from the server (ChatListViewModel), each opening
 * its chat. While it is shown, pushes count as seen (isPushEnabled); its new-chat button asks the
 * enclosing screen to open a chat.
 */
class ChatNavigator : BaseChatFragment() {

    /**
     * The parent fragment implements this. The calls use an as? cast, so they are dropped silently
     * when the parent is not a Listener.
     */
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

    /**
     * The binding is non-null only between onCreateView and onDestroyView, so every use goes
     * through a safe call.
     */
    private var binding: HcChatsFragmentBinding? = null
    private val viewModel: ChatListViewModel by viewModel()
    /**
     * The observer in bindData and the adapter share this list. Any change to it must be followed
     * by a notify call, or the rows go stale.
     */
    private val chats = mutableListOf<ChatInfo>()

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
        // A new chat passes a null chat id, no agents and false for every flag. The slide
        // animation and unread count keep their defaults, true and 0.
        binding?.createChatButtonContainer?.setOnClickListener {
            (parentFragment as? Listener)?.openChat(null, emptySet(), false, false, false, false, false, null, null)
        }
        binding?.chatsList?.layoutManager = LinearLayoutManager(context)
        binding?.chatsList?.adapter = ChatsAdapter()
    }

    override fun bindData() {
        viewModel.getFirstPageState().observe(viewLifecycleOwner) { state ->
            if (state is TaggedLog.DataLog) {
                chats.clear()
                chats.addAll(state.data)
                binding?.chatsList?.adapter?.notifyDataSetChanged()
            }
        }
        // The load starts only after the observer is attached. Its result arrives through
        // getFirstPageState, not through this call.
        viewModel.loadChats()
    }

    private inner class ChatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = chats.size

        /**
         * The holder keeps no view references. onBindViewHolder looks up the row's views again
         * with ChatItemBinding.bind each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ChatItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chat = chats[position]
            val row = ChatItemBinding.bind(holder.itemView)
            // The name is looked up in the view model by agent id. When that gives null, the row
            // shows no name.
            row.fullName.text = viewModel.getChatOrDefault(chat.agentId)?.name
            row.lastMessage.text = chat.lastMessage?.text
            row.time.text = formatTime(chat.lastMessageAt)
            row.status.isVisible = false
            row.unread.text = chat.unreadMessagesCount.toString()
            // The badge shows only above zero. A count of 0 hides it, and a count of 3 shows "3".
            row.unread.isVisible = chat.unreadMessagesCount > 0
            // A row tap passes the chat's own state, isTablet false and isUserHaveChats true, with
            // no media or text. The listener is set on every bind, so a reused row opens its
            // current chat.
            holder.itemView.setOnClickListener {
                (parentFragment as? Listener)?.openChat(chat.chatId, chat.communicatedAgents, chat.closed, false,
                    chat.broadcast, true, chat.lockedByBot, null, null)
            }
        }
    }

    /**
     * The companion holds one isPushEnabled for all instances. Pausing any instance clears it,
     * even if another one is still shown.
     */
    companion object {
        /** True while a chats list is on screen. */
        var isPushEnabled = false
            private set

        fun newInstance() = ChatNavigator()
    }
}
