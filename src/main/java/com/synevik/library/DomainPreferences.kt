/*
 * Keeps one domain string in SharedPreferences under a fixed key. setDomain saves it with apply(),
 * and get returns null until a domain has been stored.
 */
package com.synevik.library

import android.content.SharedPreferences

internal class DomainPreferences(private val prefs: SharedPreferences) : DomainHolder {

    override fun setDomain(domain: String?) {
        prefs.edit().putString(KEY_DOMAIN, domain).apply()
    }

    override fun get(): String? {
        return prefs.getString(KEY_DOMAIN, null)
    }

    companion object {
        private const val KEY_DOMAIN = "domain"
    }
}
