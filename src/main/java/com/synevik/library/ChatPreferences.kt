/*
 * Exposes a stored flag for reading chat on open as a Toggleable, treating a missing key as
 * enabled.
 */
package com.synevik.library

import android.content.SharedPreferences
import com.google.gson.Gson

class ChatPreferences(
    private val sp: SharedPreferences,
    private val gson: Gson
) : Toggleable {
    override fun isEnabled(): Boolean {
        return sp.getBoolean("shouldReadChatOnOpen", true)
    }
}
