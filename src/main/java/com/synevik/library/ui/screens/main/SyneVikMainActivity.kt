/*
 * One FrameLayout with a generated id hosts every fragment. onCreate puts the chats list in it.
 * openChat is called by the list or by a notification's intent and replaces the list with a chat
 * fragment on the back stack, so Back returns to the list. onAction closes the activity.
 */
package com.synevik.library.ui.screens.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.BaseThemedActivity
import com.synevik.library.HcChatFragment
import com.synevik.library.ChatsListFragment

/**
 * The help desk's screen: the chats list, and a chat over it when one is opened.
 */
class SyneVikMainActivity : BaseThemedActivity(), ChatsListFragment.ChatsListener {

    /**
     * The id is generated when the activity is built, so it matches no id from a layout file.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        // This runs only on a fresh start. After recreation the fragment manager restores its
        // fragments itself, and adding the list again would put a second one in the container.
        if (savedInstanceState == null) {
            // Both commits run in order, so the notification's chat replaces the list and still
            // sits above it in the back stack.
            supportFragmentManager.beginTransaction().replace(containerId, ChatsListFragment.newInstance()).commit()
            // a chat notification opens its chat over the list
            if (intent.hasExtra("id")) openChat(intent.getIntExtra("id", 0), emptySet(), false, false, intent.getBooleanExtra("isBroadcast", false), true, false, null, null, false, 0)
        }
    }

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
        // Of the listener's arguments, only chatId, isClosed, isBroadcastChat, isBotLockedChat and
        // textData reach the fragment. addToBackStack(null) is what lets Back bring the list back.
        supportFragmentManager.beginTransaction().replace(containerId, HcChatFragment.newInstance(chatId, isClosed, isBroadcastChat, isBotLockedChat, textData)).addToBackStack(null).commit()
    }

    /**
     * The list's action ends the whole screen rather than popping a fragment.
     */
    override fun onAction() = finish()

    companion object {
        fun createIntent(context: Context) = Intent(context, SyneVikMainActivity::class.java)

        // Gives the same intent as createIntent.
        fun newIntent(context: Context) = createIntent(context)
    }
}
