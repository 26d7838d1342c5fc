/*
 * Enum values go through this Gson factory: its adapter writes each constant's name in lower case,
 * and it reads a JSON string by lower-casing it and matching it against the lower-cased names, so
 * "PENDING" and "pending" read as the same constant.
 */
package com.synevik.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes enum constants in lower case and reads them back whatever their case.
 */
class LowercaseEnumTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null for every non-enum type lets Gson fall through to its other adapters.
        if (!rawType.isEnum) return null
        val constants = rawType.enumConstants.associateBy { (it as Enum<*>).name.lowercase() }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value((value as Enum<*>).name.lowercase())
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // A string that matches no constant reads as null rather than failing.
                return constants[reader.nextString().lowercase()] as T?
            }
        }
    }
}
