/*
 * Converts a JSON time of varying format into a Timestamp in milliseconds. JSON null gives a
 * default Timestamp, and an integer string counts as seconds times 1000. A value like
 * "1700000000.123" has its dot removed to give 1700000000123. Any other text goes to parseDateAny,
 * which is tried against three date patterns.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synevik.library.Timestamp
import com.synevik.library.parseDateAny
import java.lang.reflect.Type

internal class TimeDataDeserializer : JsonDeserializer<Timestamp> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Timestamp {
    val timestamp = Timestamp()
    if (json.isJsonNull) return timestamp
    val value = json.asString
    // Whole seconds
    value.toLongOrNull()?.times(1000)?.let {
      timestamp.timestamp = it
      return timestamp
    }
    // Seconds with a millisecond fraction
    if (value.matches(Regex("\\d{10}\\.\\d{3}"))) {
      timestamp.timestamp = value.replace(".", "").toLongOrNull() ?: 0
    } else {
      timestamp.timestamp = parseDateAny(
        value,
        "yyyy-MM-dd HH:mm:ss.SSS",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm"
      )
    }
    return timestamp
  }
}
