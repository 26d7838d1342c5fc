/*
 * The model keeps the message sender beside the context and session manager it passes to
 * BaseViewModel, and it turns two integer options into a ScreenMode.
 */
package com.synevik.library.ui.screens.main

import android.content.Context
import com.synevik.library.ChatSessionManager
import com.synevik.library.BaseViewModel
import com.synevik.library.MessageSender

/**
 * The main screen's model: which screens the application shows (its ScreenMode) and the session
 * behind them.
 */
internal class MainViewModel(
    context: Context,
    repository: ChatSessionManager,
    val wrapSender: MessageSender
) : BaseViewModel(context, repository) {

    /**
     * Built from the application's tabs option (1: chat only, 2: knowledge base only, otherwise
     * both) and which of the two opens first.
     */
    enum class ScreenMode {
        CHAT_ONLY, KNOWLEDGE_BASE_ONLY, CHAT_FIRST, KNOWLEDGE_BASE_FIRST;

        companion object FACTORY {
            /**
             * Examples: create(1, 2) gives CHAT_ONLY because a single-tab option ignores
             * showDefault. create(3, 2) gives KNOWLEDGE_BASE_FIRST, and create(0, 1) gives
             * CHAT_FIRST.
             */
            fun create(tabsOption: Int, showDefault: Int): ScreenMode = when (tabsOption) {
                1 -> CHAT_ONLY
                2 -> KNOWLEDGE_BASE_ONLY
                else -> if (showDefault == 2) KNOWLEDGE_BASE_FIRST else CHAT_FIRST
            }
        }
    }
}
