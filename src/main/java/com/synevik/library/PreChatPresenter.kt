package com.synevik.library

import android.content.Context

class PreChatPresenter(context: Context, repository: ChatRepository) : ChatViewModel3(context, repository) {

  /**
   * Read once when the presenter is built, so later changes to repository options are not seen
   * here.
   */
  private val preChatData = repository.options.preChatData
}
