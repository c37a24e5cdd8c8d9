/*
 * Converts the error map of an API response between JSON and typed keys and values for Gson.
 * Reading is lenient. Input that is not a JSON object, keys or values that parse to UNKNOWN, and
 * entries that are not arrays or not strings are skipped instead of raising an error, so whatever
 * is recognised still comes through.
 */
package ru.telvolin.vdome.core.backend.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import ru.telvolin.vdome.core.backend.models.error.ApiErrorKey
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue

class ErrorMapAdapter : TypeAdapter<Map<ApiErrorKey, Set<ApiErrorValue>>>() {

    /**
     * An empty map is written as JSON null, which read also returns when nothing usable remains.
     */
    override fun write(out: JsonWriter, value: Map<ApiErrorKey, Set<ApiErrorValue>>?) {
        if (value == null || value.isEmpty()) {
            out.nullValue()
            return
        }
        out.beginObject()
        value.forEach {
            out.name(it.key.key)
            out.beginArray()
            it.value.forEach { value ->
                out.value(value.value)
            }
            out.endArray()
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): Map<ApiErrorKey, Set<ApiErrorValue>>? {
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }
        val result = HashMap<ApiErrorKey, Set<ApiErrorValue>>()
        reader.beginObject()
        while (reader.peek() != JsonToken.END_OBJECT) {
            // A repeated key replaces the earlier set, so the last occurrence wins.
            val key = ApiErrorKey.parseKey(reader.nextName())
            if (key == ApiErrorKey.UNKNOWN) {
                reader.skipValue()
                continue
            }
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue()
                continue
            }
            // A hash set merges duplicates, so two strings parsing to the same value give one
            // entry.
            val values = hashSetOf<ApiErrorValue>()
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                if (reader.peek() != JsonToken.STRING) {
                    reader.skipValue()
                    continue
                }
                val value = ApiErrorValue.parseValue(reader.nextString())
                if (value == ApiErrorValue.UNKNOWN) {
                    continue
                }
                values.add(value)
            }
            reader.endArray()
            // Keys whose arrays held nothing usable are left out of the result entirely.
            if (values.isNotEmpty()) {
                result[key] = values
            }
        }
        reader.endObject()
        if (result.isNotEmpty()) {
            return result
        }
        return null
    }

}
