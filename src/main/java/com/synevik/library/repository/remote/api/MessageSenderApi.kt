/*
 * Groups the operations that create a chat, reply to a broadcast, send a message and update a
 * message as an interface that HcApi extends. The parameter annotations here carry no HTTP method,
 * so request routing comes from the overriding declarations.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.ChatDto
import com.synevik.library.MessageResponse
import com.synevik.library.MessageBody
import com.synevik.library.ChatItem
import com.synevik.library.NewChatRequest
import retrofit2.http.Body
import retrofit2.http.Path

internal interface MessageSenderApi {
  suspend fun createChatAsync(@Body chat: NewChatRequest): ChatDto

  suspend fun replyBroadcastChatAsync(
    @Path("chatId") chatId: Int,
    @Body chat: HashMap<String, Any>
  ): ChatDto

  suspend fun sendMessageAsync(
    @Path("chatId") chatId: Int,
    @Body message: ChatItem
  ): MessageResponse

  suspend fun updateMessageAsync(
    @Path("chatId") chatId: Int,
    @Path("messageId") messageId: Int,
    @Body message: MessageBody
  ): MessageResponse
}
