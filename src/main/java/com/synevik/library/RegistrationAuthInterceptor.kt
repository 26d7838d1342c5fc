/*
 * An OkHttp interceptor that signs each request with registration credentials from AuthStorage,
 * reading them again for every request, and then passes the request down the chain.
 */
package com.synevik.library

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RegistrationAuthInterceptor(private val secureRepository: AuthStorage) : ErrorResponseInterceptor() {

    override fun proceedRequest(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        // Missing registration data still sends a header, with product 0 and an empty secret.
        val productId: Int = secureRepository.getRegistrationData()?.id ?: 0
        val secret: String = secureRepository.getRegistrationData()?.secret ?: ""
        // Example: id 42 and secret "abc" give Bearer product="42" secret="abc".
        val auth = "Bearer product=\"$productId\" secret=\"$secret\""

        val builder = original.newBuilder()
            .addHeader("Authorization", auth)
            .method(original.method, original.body)

        // The session header is added only when a session id exists.
        secureRepository.getSessionId()?.let { builder.addHeader("Session-Token", it) }

        return chain.proceed(builder.build())
    }
}
