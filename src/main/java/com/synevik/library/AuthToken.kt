/*
 * Holds a bearer token with its lifetime in seconds and its creation time.
 */
package com.synevik.library

internal data class AuthToken(
    var domain: String? = null,
    val token: String,
    var expiresIn: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
) {
    /**
     * Elapsed milliseconds truncate to whole seconds, so with expiresIn 60 a token aged 60999 ms
     * gives 60, not over 60, and is still valid.
     */
    val isExpired: Boolean
        get() = (System.currentTimeMillis() - createdAt) / 1000 > expiresIn

    override fun toString(): String {
        return "Bearer $token"
    }
}
