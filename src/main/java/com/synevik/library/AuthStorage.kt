/*
 * Persists a session id, registration data and auth tokens; tokens are written per domain, read
 * back without one, and removed by domain or cleared.
 */
package com.synevik.library

internal interface AuthStorage {
    fun getSessionId(): String?
    fun setSessionId(sessionId: String?)
    fun setRegistrationData(registrationData: InitModel?)
    fun getRegistrationData(): InitModel?
    fun setTokenFor(domain: String, token: AuthToken)
    fun setRefreshTokenFor(domain: String?, token: AuthToken)
    fun getToken(): AuthToken?
    fun getRefreshToken(): AuthToken?
    fun remove(domain: String?)
    fun clear()
}
