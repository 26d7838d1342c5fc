/*
 * Parses a member's string value as Int; null if missing, JSON null or non-numeric.
 */
package com.synevik.library

import com.google.gson.JsonObject

internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull()
}
