/*
 * Hosts the chats list screen: it places a ChatNavigator fragment in its own child container and
 * passes that fragment's events upward. On attach it picks a listener, taking the host activity
 * first and then the parent fragment, which wins when both qualify. openChat and onAction are
 * forwarded to that listener, and nothing happens when none was found. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.synevik.library

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ChatsListFragment : BaseChatFragment(), ChatNavigator.Listener,
    HcChatFragment.Listener {

    interface ChatsListener : ChatNavigator.Listener {

    }

    /**
     * Null until onAttach finds a matching host; every forwarding call uses a safe call, so events
     * are dropped silently while it is null.
     */
    private var listener: ChatsListener? = null

    /**
     * Backing field for binding; set in onCreateView and cleared in onDestroyView so the fragment
     * does not hold the old view tree.
     */
    private var _binding: BaseChatsFragmentBinding? = null

    private fun showChatsList() {
        val fragment = ChatNavigator.newInstance()

        FragmentHelper.replaceFragment(
            childFragmentManager,
            R.id.fragment_container,
            fragment,
            "HCChatsListFragment",
            R.anim.anim_hc_fade_in,
            R.anim.anim_hc_fade_out
        )
    }

    private fun ensureChatsList() {
        // Must stay equal to the tag used in showChatsList, or the lookup never finds the fragment
        // and the list is replaced on every call.
        val tag = "HCChatsListFragment"
        // Skipping the replace when the child already exists keeps a restored list fragment and
        // its state instead of building a new one.
        if (FragmentHelper.findFragment(childFragmentManager, tag) == null) {
            showChatsList()
        }
    }

    companion object {
        fun newInstance() = ChatsListFragment()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: BaseChatsFragmentBinding
        get() = _binding!!


    override fun openChat(
        chatId: Int?,
        agents: Set<Int>,
        isClosed: Boolean,
        isTablet: Boolean,
        isBroadcastChat: Boolean,
        isUserHaveChats: Boolean,
        isBotLockedChat: Boolean,
        mediaData: Uri?,
        textData: String?,
        withSlideAnimation: Boolean,
        unreadChatsCount: Int
    ) {
        // Only the first nine arguments are passed on; withSlideAnimation and unreadChatsCount are
        // not forwarded.
        listener?.openChat(
            chatId,
            agents,
            isClosed,
            isTablet,
            isBroadcastChat,
            isUserHaveChats,
            isBotLockedChat,
            mediaData,
            textData
        )
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChatsListener) {
            listener = context
        }

        val parent = parentFragment

        // Checked after the activity, so a matching parent fragment replaces an activity listener
        // set just above.
        if(parent is ChatsListener){
            listener = parent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BaseChatsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        ensureChatsList()
    }

    override fun bindData() {

    }

    override fun onAction() {
        listener?.onAction()
    }
}
