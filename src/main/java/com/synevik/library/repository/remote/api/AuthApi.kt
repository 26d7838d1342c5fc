/*
 * Declares the Retrofit endpoints that obtain customer auth tokens. Both return a Retrofit Call
 * rather than suspending, so the caller decides whether to run them with execute or enqueue.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.NAuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {

  @FormUrlEncoded
  @POST("new-api/customer/auth")
  fun authAsync(
    @Field("organization") organization: String,
    @Field("user_id") userId: String?,
    @Field("customer_id") customerId: Int?,
    @Field("device") device: Int,
    @HeaderMap headers: Map<String, String>
  ): Call<NAuthResponse>

  /**
   * Same path as authAsync but PUT, trading a refresh token for a new NAuthResponse.
   */
  @FormUrlEncoded
  @PUT("new-api/customer/auth")
  fun refreshAuthAsync(
    @Field("refresh_token") refreshToken: String,
    @HeaderMap headers: Map<String, String>
  ): Call<NAuthResponse>
}
