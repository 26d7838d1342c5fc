/*
 * Rewrites every outgoing request to the customer's stored domain and adds the SDK headers before
 * the call proceeds.
 */
package com.synevik.library

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Runs inside ErrorResponseInterceptor through proceedRequest.
 */
internal class DomainInterceptor(private val domainRepository: DomainHolder) : ErrorResponseInterceptor() {
    override fun proceedRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no domain stored, the call fails as an IOException instead of going out with the
        // placeholder still in its URL.
        val domain = domainRepository.get() ?: throw IOException("wrong domain: null")
        // the base url carries a "_dps_" placeholder for the customer's domain
        val domainFilled = request.url.toString().replace("_dps_", domain)
        // A domain that makes the URL unparsable also fails as an IOException.
        val url = domainFilled.toHttpUrlOrNull() ?: throw IOException("wrong domain: $domainFilled")

        // All three headers are added on every request; "Connection: close" asks the server not to
        // keep the connection open.
        val newRequest = request.newBuilder()
            .addHeader("SDK-Version", "3.3.0")
            .addHeader("User-Agent", "SDK android")
            .addHeader("Connection", "close")
            .url(url)
            .build()

        return chain.proceed(newRequest)
    }
}
