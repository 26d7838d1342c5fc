package com.synevik.library

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException

/**
 * Only 401 and 403 responses are inspected; any other exception returns without throwing.
 */
internal fun Exception.handleApiError() {
    if (this.isUnauthorized()) {
        val body = (this as HttpException).response()?.errorBody()?.string()
        try {
            // The HTTP error body is parsed as JSON; unparseable text becomes
            // ConnectionException.
            val item = Gson().fromJson(body, ErrorResponse::class.java)
            // Any other parsed error value returns normally.
            if (item?.error == "password_authorization_required") {
                throw PasswordRequiredException()
            }
        } catch (cause: JsonSyntaxException) {
            throw ConnectionException()
        }
    }
}

internal fun Exception.isUnauthorized(): Boolean {
    return (this is HttpException) && (this.code() == 401 || this.code() == 403)
}

internal fun Exception.isNotFound(): Boolean {
    return (this is HttpException) && (this.code() == 404)
}

/** An error body of the server: {"error": "..."}. */
internal class ErrorResponse(@SerializedName("error") val error: String? = null)

/** The server answered with an error that could not be read. */
internal class ConnectionException : Exception()

/** The knowledge base asks for a password first. */
internal class PasswordRequiredException : Exception("password_authorization_required")

/** There is no network. */
internal class NoConnectionException : Exception()
