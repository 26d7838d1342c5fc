/*
 * Exposes a URL and reports it available only when the flag for the organisation's current online
 * state is set and the URL is not blank.
 */
package com.synevik.library

class OnlineUrlConfig(
    private val isEnabled: Boolean,
    private val isEnabledOffline: Boolean,
    private val url: String?
) {

    fun getUrl(): String? = url

    fun isAvailable(isOrganizationOnline: Boolean): Boolean =
        ((isOrganizationOnline && isEnabled) || (!isOrganizationOnline && isEnabledOffline)) &&
            !url.isNullOrBlank()

}
