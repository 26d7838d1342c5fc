/*
 * Wraps an OkHttp call, so failures come back as Response objects instead of thrown exceptions.
 * Subclasses supply the actual call in proceedRequest, and intercept rewrites unsuccessful or
 * throwing results.
 */
package com.synevik.library

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal abstract class ErrorResponseInterceptor : Interceptor {

    /**
     * Subclasses perform the request here; anything it throws is caught by intercept.
     */
    @Throws(IOException::class, InterruptedException::class)
    abstract fun proceedRequest(chain: Interceptor.Chain): Response

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            response = proceedRequest(chain)

            if (!response.isSuccessful) {
                // Reading the body consumes it, so the text is copied into both the message and a
                // new body. A null body becomes the text "null".
                val errorString = response.body?.string().toString()

                return Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(response.code)
                    .message(errorString)
                    .body(errorString.toResponseBody(null)).build()
            }
        } catch (e: Exception) {
            // Any exception, including one from the error branch above, becomes a response with
            // code 999 and the exception text as its body.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message("Error")
                .body((e.localizedMessage ?: "unknown error").toResponseBody(null)).build()
        }
        return response
    }

}
