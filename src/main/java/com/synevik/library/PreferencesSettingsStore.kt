/*
 * Stores SDK settings in SharedPreferences: locales and flags as plain values, and HCOptions and
 * per-application ChatSettingsResponse as Gson JSON strings. Each setter writes through the
 * androidx edit block, which applies asynchronously by default. Each getter falls back to a fixed
 * default when its key is absent. clear wipes every key in the backing preferences, including any
 * not written by this class.
 */
package com.synevik.library

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme

/**
 * Persists SDK settings in [SharedPreferences]
 */
internal class PreferencesSettingsStore(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : SdkSettingsStore {

	override fun setLocale(locale: String) {
		prefs.edit { putString(KEY_KB_LOCALE_PRIMARY, locale) }
	}

	override fun setFallbackLocale(locale: String) {
		prefs.edit { putString(KEY_KB_LOCALE, locale) }
	}

	/**
	 * @return HCTheme of the stored options, or the default theme
	 * @see HCOptions.theme
	 */
	override fun provideTheme(): HCTheme {
		// With no stored or parsable options, a theme is built from HCTheme.Type.DEFAULT on every
		// call.
		return getOptions()?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()
	}

	override fun clear() {
		prefs.edit { clear() }
	}

	/**
	 * Read from the key that setLocale writes, with "en" as the default.
	 */
	override fun getLocale(): String {
		return prefs.getString(KEY_KB_LOCALE_PRIMARY, "en").orEmpty()
	}

	/**
	 * Read from the key that setFallbackLocale writes, with "en" as the default.
	 */
	override fun getFallbackLocale(): String {
		return prefs.getString(KEY_KB_LOCALE, "en").orEmpty()
	}

	override fun getOptions(): HCOptions? {
		val json = prefs.getString(KEY_OPTIONS, null)
		// A missing key gives a null string, which Gson turns into null. A parse error is printed
		// and also yields null, so callers cannot tell absent options from malformed ones.
		return try {
			gson.fromJson(json, HCOptions::class.java)?.also {
				it.theme = it.theme
				it.theme.invalidate()
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * Reads the same key that setBrandingEnabled writes.
	 */
	override fun isBrandingEnabled(): Boolean {
		return prefs.getBoolean(KEY_BRANDING, false)
	}

	override fun setOptions(options: HCOptions?) {
		// A null argument leaves the stored options untouched, so only clear removes them.
		if (options == null) return
		prefs.edit { putString(KEY_OPTIONS, gson.toJson(options)) }
	}

	override fun setNotificationsEnabled(isEnabled: Boolean) {
		prefs.edit { putBoolean(KEY_ATTACHMENTS, isEnabled) }
	}

	override fun setDebugEnabled(isEnabled: Boolean) {
		prefs.edit { putBoolean(KEY_CHAT_RATING, isEnabled) }
	}

	override fun setAppAttributes(appId: Int, attributes: ChatSettingsResponse?) {
		// Keys are per application, e.g. appId 7 uses "application7". A null attributes value
		// stores null, which SharedPreferences treats as removing the key.
		prefs.edit {
			putString(
				KEY_APPLICATION + appId,
				attributes?.let { gson.toJson(it) }
			)
		}
	}

	override fun isNotificationsEnabled(): Boolean {
		// Defaults to true when the key was never written, while the other flags here default to
		// false.
		return prefs.getBoolean(KEY_CHAT_RATING, true)
	}

	override fun getAppAttributes(appId: Int): ChatSettingsResponse? {
		val json = prefs.getString(KEY_APPLICATION + appId, null)
		// Unlike getOptions, a malformed stored string is not caught, so the Gson exception
		// reaches the caller.
		return if (json != null) gson.fromJson(json, ChatSettingsResponse::class.java) else null
	}

	override fun setBrandingEnabled(isEnabled: Boolean) {
		prefs.edit { putBoolean(KEY_BRANDING, isEnabled) }
	}

	override fun isTrackingEnabled(): Boolean {
		return prefs.getBoolean(KEY_ATTACHMENTS, false)
	}

	companion object {
		private const val KEY_OPTIONS = "options_data"
		private const val KEY_CHAT_RATING = "chat_rating"
		private const val KEY_ATTACHMENTS = "attachments"
		private const val KEY_BRANDING = "branding"
		private const val KEY_KB_LOCALE = "kb_locale"
		private const val KEY_KB_LOCALE_PRIMARY = "kb_locale_primary"
		private const val KEY_APPLICATION = "application"
	}

}
