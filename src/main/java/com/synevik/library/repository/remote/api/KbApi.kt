/*
 * Declares the suspend Retrofit endpoints for the knowledge base under api/sdk/android: config,
 * categories, articles, search, ratings, link parsing and login. Most content endpoints take a
 * locale path segment, so the same category or article id is fetched once per language. A rating
 * is created with a POST per article and locale, which returns an NRatingResponse. It is then
 * changed with a PUT addressed by rating id.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.NParseUrlResult
import com.synevik.library.AuthResult
import com.synevik.library.NKbCategoriesResponse
import com.synevik.library.KbArticlePreview
import com.synevik.library.KbArticleResult
import com.synevik.library.KbCategoryResult
import com.synevik.library.KbConfigResult
import com.synevik.library.NRatingResponse
import com.synevik.library.SearchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface KbApi {
  @GET("api/sdk/android/knowledgebase")
  suspend fun getKnowledgeBaseConfigAsync(): KbConfigResult

  @GET("api/sdk/android/categories/{locale}")
  suspend fun getKbCategoriesAsync(@Path("locale") locale: String): NKbCategoriesResponse

  @GET("api/sdk/android/category/{categoryId}/data/{locale}")
  suspend fun getKbCategoryAsync(
    @Path("locale") locale: String,
    @Path("categoryId") categoryId: Int
  ): KbCategoryResult

  @POST("api/sdk/android/login")
  suspend fun authenticate(@Body body: HashMap<String, String>): AuthResult

  @GET("api/sdk/android/article/{articleId}/{locale}")
  suspend fun getKbArticleAsync(
    @Path("locale") locale: String,
    @Path("articleId") articleId: Int
  ): KbArticleResult

  @GET("api/sdk/android/article/{articleId}/link/{locale}")
  suspend fun getKbArticlePreviewAsync(
    @Path("articleId") articleId: Int,
    @Path("locale") locale: String
  ): KbArticlePreview

  /**
   * Declared as Any, so the converter parses whatever body comes back without a fixed shape, and
   * the caller does not have to read it.
   */
  @POST("api/sdk/android/article/{articleId}/viewers/{locale}")
  suspend fun updateArticleViewers(
    @Path("locale") locale: String,
    @Path("articleId") articleId: Int
  ): Any

  @GET("api/sdk/android/search/{locale}")
  suspend fun searchKbArticlesAsync(
    @Path("locale") locale: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>
  ): SearchResponse

  @POST("api/sdk/android/rating/{articleId}/{locale}")
  suspend fun rateKbArticleAsync(
    @Path("locale") locale: String,
    @Path("articleId") articleId: Int,
    @Body body: Map<String, @JvmSuppressWildcards Any>
  ): NRatingResponse

  @PUT("api/sdk/android/rating/{ratingId}")
  suspend fun updateRateKbArticleAsync(
    @Path("ratingId") ratingId: Int,
    @Body body: Map<String, @JvmSuppressWildcards Any>
  ): NRatingResponse

  @GET("api/sdk/android/parse-link")
  suspend fun parseUrlAsync(@Query("url") url: String): NParseUrlResult
}
