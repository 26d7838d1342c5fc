/*
 * Keeps chat session state in SharedPreferences, storing the user as Gson JSON and absent ints as
 * -1, which the getters turn back into null. Writes use apply(), which commits in the background
 * but makes the new value visible to later reads at once. clear(false) wipes the session keys but
 * keeps the stored chat id and its live flag.
 */
package com.synevik.library

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.models.user.HCUser

class PreferencesUserStorage(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : ChatSession {

    /**
     * A null assignment writes nothing, so the previously stored user is kept.
     */
    override var user: HCUser?
        get() = preferences.getString("user", null)?.let {
            gson.fromJson(it, HCUser::class.java)
        }
        set(value) {
            if (value != null) {
                preferences.edit()
                    .putString("user", gson.toJson(value))
                    .apply()
            }
        }

    override var name: String?
        get() = preferences.getString("user_model_id", null)
        set(value) {
            // A blank id is treated as no id and removes the stored one
            val id = if (value.isNullOrBlank()) null else value
            if (id != null) {
                preferences.edit()
                    .putString("user_model_id", id)
                    .apply()
            } else {
                preferences.edit()
                    .remove("user_model_id")
                    .apply()
            }
        }

    override val chatId: Int?
        get() {
            // The -1 default covers a missing key; for example, selectAgent(null) stores -1 and
            // this getter then returns null.
            val id = preferences.getInt("last_chat", -1)
            return if (id < 0) null else id
        }

    override val sessionId: String?
        get() = preferences.getString("chat_screen", null)

    override var agentId: Int?
        get() {
            val id = preferences.getInt("user_id", -1)
            return if (id < 0) null else id
        }
        set(value) {
            // Null is stored as -1 so that the getter reads it back as null.
            preferences.edit()
                .putInt("user_id", value ?: -1)
                .apply()
        }

    override var isBroadcast: Boolean
        get() = preferences.getBoolean("last_chat_broadcast", false)
        set(value) {
            preferences.edit()
                .putBoolean("last_chat_broadcast", value)
                .apply()
        }

    /**
     * Reads the int stored by setChatId, or -1 before any call.
     */
    override val unreadCount: Int
        get() = preferences.getInt("device_id", -1)

    override val status: Pair<Int, Boolean>
        get() = unreadCount to preferences.getBoolean("device_id_live_info", false)

    override fun refresh() {
        super.refresh()
    }

    override fun selectAgent(id: Int?) {
        preferences.edit()
            .putInt("last_chat", id ?: -1)
            .apply()
    }

    override fun addTag(tag: String?) {
        preferences.edit()
            .putString("chat_screen", tag)
            .apply()
    }

    override fun setChatId(id: Int) {
        preferences.edit().apply {
            // For example, with 7 stored, setChatId(7) drops the live flag so status becomes (7,
            // false), while setChatId(8) sets it so status becomes (8, true). The check reads the
            // old value because this editor has not been applied yet.
            if (unreadCount != -1 && unreadCount == id) {
                remove("device_id_live_info")
            } else {
                putBoolean("device_id_live_info", true)
            }
        }.putInt("device_id", id).apply()
    }

    override fun close() {
        // Goes through the name setter, which removes the user_model_id key.
        name = null
    }

    override fun clear(force: Boolean) {
        if (force) {
            preferences.edit().clear().apply()
        } else {
            preferences.edit()
                .remove("user")
                .remove("user_id")
                .remove("user_model_id")
                .remove("chat_screen")
                .remove("last_chat")
                .remove("last_chat_broadcast").apply()
        }
    }

}
