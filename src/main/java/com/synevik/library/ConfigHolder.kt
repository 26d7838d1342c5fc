/*
 * Holds one process-wide settings object and exposes selected fields as read-only properties that
 * read the current object on each access, so a later loadConfig is visible at once.
 */
package com.synevik.library

import android.content.Context
import com.google.gson.GsonBuilder
import com.synevik.library.core.SyneVik
import org.koin.core.Koin

internal object ConfigHolder {

    private var config: ChatWidgetSettings = ChatWidgetSettings()

    val retryCount: Int get() = config.chatViewType
    val timeoutSeconds: Int get() = config.defaultChatViewType

    val koin: Koin get() = SyneVik.koinApp.koin

    val isEnabled: Boolean get() = config.isAllAgentsOnline
    val allowCustom: Boolean? get() = config.isAttachmentsAllowed
    val isOffline: Boolean? get() = config.isBrandingAllowed

    val isLogging: Boolean get() = config.isErrorLoggingEnabled
    val isSecure: Boolean get() = config.isMessageTypeLogEnabled
    val isTest: Boolean get() = config.isNetworkLoggingEnabled
    val isVerbose: Boolean get() = config.isPingEnabled

    /**
     * Runs only when DebugFlags.enabled; it reads assets/config.json with a lenient Gson, and on
     * any failure, a missing file included, the previous settings, initially the defaults, stay in
     * place.
     */
    fun loadConfig(context: Context) {
        if (!DebugFlags.enabled) return
        try {
            config = GsonBuilder()
                .enableComplexMapKeySerialization()
                .setLenient()
                .create()
                .fromJson(
                    context.assets.open("config.json").bufferedReader().use { it.readText() },
                    ChatWidgetSettings::class.java)
        } catch (e: Exception) {
            /* Keep the current configuration */
        }
    }

}
