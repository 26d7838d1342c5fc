/*
 * Declares the settings store used by the library: chat settings per app id, options, primary and
 * fallback locale, and debug, notification, branding and tracking flags, plus clear. It also
 * serves as the theme provider through ChatThemeController.ThemeProvider.
 */
package com.synevik.library

import com.synevik.library.core.options.HCOptions

interface SdkSettingsStore: ChatThemeController.ThemeProvider {

    fun getAppAttributes(appId: Int): ChatSettingsResponse?
    fun setAppAttributes(appId: Int, appAttributes: ChatSettingsResponse?)

    fun setOptions(options: HCOptions?)
    fun getOptions(): HCOptions?

    fun getLocale(): String

    fun setLocale(locale: String)
    fun setFallbackLocale(locale: String)

    fun setDebugEnabled(isEnabled: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)

    fun setBrandingEnabled(isEnabled: Boolean)
    fun isTrackingEnabled(): Boolean

    fun getFallbackLocale(): String

    fun isNotificationsEnabled(): Boolean
    fun isBrandingEnabled(): Boolean

    fun clear()
}
