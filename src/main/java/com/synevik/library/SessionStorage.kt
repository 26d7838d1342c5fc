/*
 * Keeps auth tokens and registration data in SharedPreferences, serialized with Gson. Each token
 * is stored under a key prefix followed by its domain, and every token write also records that
 * domain as the last user. getToken and getRefreshToken read only the last user's entries, so the
 * latest domain written wins. The session id lives only in memory, and writes use apply, so they
 * reach disk asynchronously.
 */
package com.synevik.library

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

internal class SessionStorage(
    private val sp: SharedPreferences,
    private val gson: Gson
) : AuthStorage {

    /**
     * Held only for this instance's lifetime; after recreation, getSessionId returns null until
     * setSessionId runs.
     */
    private var currentDomain: String? = null

    companion object {

        private const val KEY_TOKEN = "key_token_"
        private const val KEY_REFRESH_TOKEN = "key_refresh_token_"
        private const val KEY_REGISTRATION_DATA = "registration_data"
        private const val KEY_LAST_USER = "last_user"
        private const val KEY_USER_EMAIL = "user_email"
    }

    // region AuthStorage

    override fun getToken(): AuthToken? = readToken(KEY_TOKEN)

    override fun getRefreshToken(): AuthToken? = readToken(KEY_REFRESH_TOKEN)

    override fun setTokenFor(domain: String, token: AuthToken) {
        storeToken(domain, KEY_TOKEN, token)
    }

    fun clearToken(domain: String) {
        removeEntry(domain, KEY_TOKEN)
    }

    override fun setRefreshTokenFor(domain: String?, token: AuthToken) {
        // With no domain, falls back to the last user; if neither exists, the token is dropped.
        val storedDomain = domain ?: getLastUser() ?: return
        storeToken(storedDomain, KEY_REFRESH_TOKEN, token)
    }

    override fun getRegistrationData(): InitModel? {
        val json = sp.getString(KEY_REGISTRATION_DATA, null) ?: return null
        return gson.fromJson<InitModel>(JsonReader(json.byteInputStream().bufferedReader()), InitModel::class.java)
    }

    override fun remove(domain: String?) {
        // Besides both tokens for the user, this also clears the last-user and email keys, so
        // later token reads return null.
        val user = domain ?: getLastUser()
        try {
            sp.edit()
                .remove(KEY_LAST_USER)
                .remove(KEY_USER_EMAIL)
                .remove(KEY_TOKEN + user)
                .remove(KEY_REFRESH_TOKEN + user)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clear() {
        // Only the last user's access token is removed; the refresh token and last-user key
        // remain, so getRefreshToken can still return it.
        val lastUser = getLastUser() ?: return
        clearToken(lastUser)
    }

    override fun getSessionId(): String? = currentDomain

    override fun setSessionId(sessionId: String?) {
        currentDomain = sessionId
    }

    override fun setRegistrationData(registrationData: InitModel?) {
        sp.edit().putString(
            KEY_REGISTRATION_DATA,
            gson.toJson(registrationData)
        ).apply()
    }

    // endregion

    // region Token Helper Methods

    private fun storeToken(
        domain: String,
        key: String,
        token: AuthToken
    ) {
        // Fills the token's own domain field when blank, which changes the caller's object before
        // it is serialized.
        if (token.domain.isNullOrBlank()) token.domain = domain

        val editor = sp.edit()
        editor.putString(key + domain, gson.toJson(token))
        editor.putString(KEY_LAST_USER, domain)

        editor.apply()
    }

    private fun readToken(key: String): AuthToken? {
        val lastUser = getLastUser() ?: return null
        val json = sp.getString(key + lastUser, null) ?: return null
        return gson.fromJson<AuthToken>(JsonReader(json.byteInputStream().bufferedReader()), AuthToken::class.java)
    }

    private fun removeEntry(domain: String, key: String) {
        sp.edit().remove(key + domain).apply()
    }

    private fun getLastUser(): String? {
        return sp.getString(KEY_LAST_USER, null)
    }

    // endregion
}
