/*
 * Keeps repository.options.preChatData, read once at construction, alongside the state that
 * BaseViewModel holds.
 */
package com.synevik.library

import android.content.Context

internal class PreChatPresenter(context: Context, repository: ChatSessionManager) : BaseViewModel(context, repository) {

  private val preChatData = repository.options.preChatData
}
