package com.synevik.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The chat screen. While it is shown the session counts as active (isSessionActive), so the SDK
 * knows a chat is open.
 */
class ChatFragment2 : BaseChatFragment() {

    interface Listener {
        fun onBackPressed()
    }

    private var binding: HcChatFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HcChatFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isSessionActive = true
    }

    override fun onPause() {
        super.onPause()
        isSessionActive = false
    }

    override fun initView() {}

    override fun bindData() {}

    companion object {
        /** True while a chat is on screen. */
        var isSessionActive = false
            private set
    }
}
