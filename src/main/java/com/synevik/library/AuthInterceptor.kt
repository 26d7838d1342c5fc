/*
 * Attaches an Authorization header to each outgoing request and fetches a token first when needed.
 * proceedRequest reads the stored access token. If there is none, it asks the server for a new
 * one. If the token has expired, it refreshes it with the stored refresh token, or requests a new
 * one when no refresh token is stored. Each server response goes through saveAuthResponse, which
 * writes the tokens and customer id into the shared storage objects so later requests reuse them.
 * A failed exchange yields a null token, and the request then goes out with an empty header value.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.AuthApi
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val api: AuthApi,
    private val domainRepository: DomainHolder,
    private val customerRepository: ChatSession,
    private val secureRepository: AuthStorage
) : ErrorResponseInterceptor() {

    /**
     * Both token calls poll this flag and sleep one second at a time while it is true.
     */
    private val refreshing = AtomicBoolean(false)

    override fun proceedRequest(chain: Interceptor.Chain): Response {
        val token = secureRepository.getToken()
        val authToken = if (token != null) {
            if (token.isExpired) {
                val refreshToken = secureRepository.getRefreshToken()
                if (refreshToken == null) saveAuthResponse(requestAuthToken())
                else saveAuthResponse(refreshAuthToken(refreshToken, token))
            } else token
        } else saveAuthResponse(requestAuthToken())

        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            addHeader("Authorization", authToken?.toString() ?: "")
        }.method(request.method, request.body).build()
        return chain.proceed(newRequest)
    }

    private fun requestAuthToken(): NAuthResponse? {
        while (refreshing.get()) Thread.sleep(1000L)

        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")
        val customerName = customerRepository.name
        val (status, sendButton) = customerRepository.status
        // The agent id is sent as the group only when no customer name is known or the status
        // pair's second value is true. For example, a named customer with false sends null.
        val groupId =
            if (customerName == null || sendButton)
                customerRepository.agentId
            else null

        val encodedId = secureRepository.getRegistrationData()?.id ?: 0
        val encodedSecret = secureRepository.getRegistrationData()?.secret ?: ""
        val credentials = "Bearer product=\"$encodedId\" secret=\"$encodedSecret\""

        // Any exception, including a network failure, is printed and turned into null, so nothing
        // is stored and the header value becomes empty.
        return try {
            val response = api.authAsync(
                domain, customerName, groupId, status, mapOf(
                    "Authorization" to credentials
                )
            ).execute().body()
            refreshing.set(false)
            response
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    private fun refreshAuthToken(refreshToken: AuthToken, token: AuthToken): NAuthResponse? {
        while (refreshing.get()) Thread.sleep(1000L)

        // A missing body is turned into an exception so that it takes the same fallback as a
        // failed call: a full token request.
        return try {
            val response = api.refreshAuthAsync(
                refreshToken.token, mapOf(
                    "Authorization" to token.toString()
                )
            ).execute().body() ?: throw IllegalStateException()
            refreshing.set(false)
            response
        } catch (exception: Exception) {
            requestAuthToken()
        }
    }

    private fun saveAuthResponse(response: NAuthResponse?): AuthToken? {
        val data = response?.data
        val id = response?.customerId
        // This throws if no domain is set, even when the response is null.
        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")

        // The access token and the refresh token share the domain and the expiresIn value from the
        // same response data.
        val authToken = data?.let {
            AuthToken(
                domain,
                data.accessToken,
                data.expiresIn
            )
        }

        val refreshToken = data?.let {
            AuthToken(
                domain,
                data.refreshToken,
                data.expiresIn
            )
        }

        if (authToken != null) secureRepository.setTokenFor(domain, authToken)
        if (refreshToken != null) secureRepository.setRefreshTokenFor(domain, refreshToken)
        // The response's customerId replaces the stored agentId, which requestAuthToken later
        // sends as the group id.
        if (id != null) customerRepository.agentId = id

        return authToken
    }
}
