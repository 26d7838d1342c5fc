package com.synevik.library.utils.emojify

import android.content.Context
import org.json.JSONObject

/**
 * Turns ":alias:" codes in message texts into emoji, from the alias table "emoji.json" (alias to
 * emoji) in the host app's assets; without that table texts stay as they are.
 */
class EmojiUtils private constructor() {

    private val aliases = mutableMapOf<String, String>()

    fun load(context: Context) {
        // Any failure to open or read the asset returns with the table as it is.
        val json = runCatching { context.assets.open("emoji.json").bufferedReader().use { it.readText() } }.getOrNull() ?: return
        val table = JSONObject(json)
        table.keys().forEach { aliases[it] = table.getString(it) }
    }

    /**
     * Unknown aliases keep their colons, e.g. ":nope:" stays as it is; only lower-case letters,
     * digits, "_", "+" and "-" can match. Null stays null.
     */
    fun replaceAliases(text: String?): String? =
        text?.replace(Regex(":([a-z0-9_+-]+):")) { aliases[it.groupValues[1]] ?: it.value }

    companion object {
        /**
         * One shared table; each load adds to it.
         */
        val instance = EmojiUtils()
    }
}
