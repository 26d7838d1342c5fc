/*
 * Declares the suspend Retrofit endpoints for chats, messages, devices, broadcast analytics, file
 * upload and server time, with api/v2, api/v3 and new-api paths under one base URL. HcApi extends
 * MessageSenderApi and adds the HTTP annotations to the sending methods it overrides. Endpoints
 * that return Response<Unit> report status without a parsed body. Endpoints that return a body
 * type directly throw HttpException on a non-2xx status.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.ChatDto
import com.synevik.library.ChatSettingsResponse
import com.synevik.library.CloudinaryUploadResult
import com.synevik.library.MessageResponse
import com.synevik.library.DepartmentsResponse
import com.synevik.library.DeviceResponse
import com.synevik.library.NChatsResponse
import com.synevik.library.MessagesResponse
import com.synevik.library.ChatItem
import com.synevik.library.NewChatRequest
import com.synevik.library.UnreadChatsCountResponse
import com.synevik.library.NDeviceOut
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface HcApi : MessageSenderApi {
  /**
   * The PATCH sends the NDeviceOut for a device that already exists under this id.
   * registerDeviceAsync, which posts to the same collection path, is the call that creates a
   * device.
   */
  @PATCH("api/v2/devices/{deviceId}")
  suspend fun updateUserAsync(
    @Path("deviceId") deviceId: Int,
    @Body data: NDeviceOut
  ): DeviceResponse

  @GET("api/v2/applications/{appId}")
  suspend fun getApplicationAsync(
    @Path("appId") appId: Int
  ): ChatSettingsResponse

  @GET("api/v2/ping")
  suspend fun pingOnlineAsync(): String

  @GET("new-api/customer/chat")
  suspend fun searchChatsAsync(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): NChatsResponse

  /**
   * Returning Response<Unit> means an empty body or a failing status comes back inside the
   * Response instead of being thrown.
   */
  @DELETE("new-api/customer/auth")
  suspend fun logoutAsync(): Response<Unit>

  @POST("new-api/customer/chat")
  override suspend fun createChatAsync(@Body chat: NewChatRequest): ChatDto

  /**
   * Regular chats and broadcast chats use separate paths that share the ChatDto shape. The same
   * split repeats below for the read and messages endpoints.
   */
  @GET("new-api/customer/chat/{id}")
  suspend fun getChatAsync(@Path("id") id: Int): ChatDto

  @GET("new-api/customer/broadcast-chat/{id}")
  suspend fun getBroadcastChatAsync(@Path("id") id: Int): ChatDto

  /**
   * The converter writes the params map as the request body. Only the status is returned, through
   * Response.
   */
  @PUT("new-api/customer/chat/{chatId}")
  suspend fun updateChatAsync(
    @Path("chatId") chatId: Int,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Response<Unit>

  @PUT("new-api/customer/chat/{chatId}/read")
  suspend fun readChatAsync(@Path("chatId") chatId: Int): Response<Unit>

  @PUT("new-api/customer/broadcast-chat/{chatId}/read")
  suspend fun readBroadcastChatAsync(@Path("chatId") chatId: Int): Response<Unit>

  @GET("new-api/customer/unread-chats")
  suspend fun getUnreadChatsCountAsync(): UnreadChatsCountResponse

  @GET("new-api/customer/chat/{id}/messages")
  suspend fun getChatMessagesAsync(
    @Path("id") id: Int,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>
  ): MessagesResponse

  @GET("new-api/customer/broadcast-chat/{id}/messages")
  suspend fun getBroadcastChatMessagesAsync(
    @Path("id") id: Int,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>
  ): MessagesResponse

  /**
   * This annotated override is what Retrofit actually calls for MessageSenderApi.sendMessageAsync.
   * The ChatItem is serialized as the body.
   */
  @POST("new-api/customer/chat/{chatId}/messages")
  override suspend fun sendMessageAsync(
    @Path("chatId") chatId: Int,
    @Body message: ChatItem
  ): MessageResponse

  @POST("new-api/customer/broadcast-chat/{chatId}/reply")
  override suspend fun replyBroadcastChatAsync(
    @Path("chatId") chatId: Int,
    @Body chat: HashMap<String, Any>
  ): ChatDto

  /**
   * Sends a single multipart part. The caller builds the MultipartBody.Part, including its form
   * name and file content.
   */
  @Multipart
  @POST("uploadcare")
  suspend fun uploadFileAsync(@Part filePart: MultipartBody.Part): CloudinaryUploadResult

  @POST("api/v2/devices")
  suspend fun registerDeviceAsync(@Body data: NDeviceOut): DeviceResponse

  /**
   * Posts a free-form event map as the JSON body for the given device id. Only the status is
   * returned.
   */
  @POST("api/v2/devices/{deviceId}/events")
  suspend fun customerEventAsync(
    @Path("deviceId") deviceId: Int,
    @Body jsonData: HashMap<String, Any>
  ): Response<Unit>

  /**
   * The value passed as broadcastId fills the {appId} path segment.
   */
  @GET("new-api/application/{appId}/departments")
  suspend fun loadDepartments(@Path("appId") broadcastId: Int): DepartmentsResponse

  /**
   * Uses the new-api/agent path rather than the customer path. The body map's keys become JSON
   * fields, and the updated ChatDto is returned.
   */
  @PUT("new-api/agent/chat/{id}")
  suspend fun setChatStatusAsync(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): ChatDto

  /**
   * The broadcast analytics calls come in pairs: manual messages go to api/v3 and auto messages go
   * to api/v2. Each pair records clicked, opened or replied for a broadcast id, so the caller must
   * choose the variant that matches the broadcast's kind.
   */
  @POST("api/v3/manual-messages/clicked/{broadcastId}")
  suspend fun setManualMessageClickedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  @POST("api/v2/auto-messages/clicked/{broadcastId}")
  suspend fun setAutoMessageClickedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  @POST("api/v3/manual-messages/opened/{broadcastId}")
  suspend fun openManualMessageAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  @POST("api/v2/auto-messages/opened/{broadcastId}")
  suspend fun openAutoMessageAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  @POST("api/v3/manual-messages/replied/{broadcastId}")
  suspend fun setManualMessageRepliedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  @POST("api/v2/auto-messages/replied/{broadcastId}")
  suspend fun setAutoMessageRepliedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

  /**
   * Returns the raw ResponseBody so the caller reads and parses the time text itself. The caller
   * must also close the body after reading it.
   */
  @GET("time")
  suspend fun getSeverTimeAsync(): ResponseBody
}
