/*
 * Declares one suspend endpoint that posts a ChatItem.GraphQuery to the base URL root and returns
 * a MessageResponse.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.ChatItem
import com.synevik.library.MessageResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BotApi {
  @POST("/")
  suspend fun sendResponse(@Body botResponse: ChatItem.GraphQuery): MessageResponse
}
