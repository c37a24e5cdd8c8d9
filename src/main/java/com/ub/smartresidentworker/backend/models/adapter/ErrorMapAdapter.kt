/*
 * Gson adapter between a JSON object of error keys mapped to arrays of error strings and a map
 * from ApiErrorKey to a set of ApiErrorValue. Reading does not throw on unexpected content: it
 * skips anything that does not fit and drops UNKNOWN keys and values. Writing emits key.key and
 * value.value back out. An empty map is treated as null in both directions.
 */
package com.ub.smartresidentworker.backend.models.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import ru.telvolin.vdome.core.backend.models.error.ApiErrorKey
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue

class ErrorMapAdapter: TypeAdapter<Map<ApiErrorKey, Set<ApiErrorValue>>?>(
) {

    override fun write(out: JsonWriter, value: Map<ApiErrorKey, Set<ApiErrorValue>>?) {
        // An empty map is written as JSON null, which matches read returning null when no entries
        // remain.
        if (value == null || value.isEmpty()) {
            out.nullValue()
            return
        }

        out.beginObject()
        value.forEach { (key: ApiErrorKey, values: Set<ApiErrorValue>) ->
            out.name(key.key)
            out.beginArray()
            values.forEach {
                out.value(it.value)
            }
            out.endArray()
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): Map<ApiErrorKey, Set<ApiErrorValue>>? {
        // A non-object token, such as null or an array, is consumed so the reader moves past it
        // before returning null.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        val map = mutableMapOf<ApiErrorKey, Set<ApiErrorValue>>()
        reader.beginObject()

        while (reader.peek() != JsonToken.END_OBJECT) {
            val name = reader.nextName()
            val key = ApiErrorKey.parseKey(name)
            // skipValue drops this key's whole value, so the next loop pass starts at a name
            // again.
            if (key === ApiErrorKey.UNKNOWN) {
                reader.skipValue()
                continue
            }

            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue()
                continue
            }

            val set = mutableSetOf<ApiErrorValue>()
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                // Numbers, nulls and nested values inside the array are skipped, so only strings
                // are parsed.
                if (reader.peek() != JsonToken.STRING) {
                    reader.skipValue()
                    continue
                }
                val value = reader.nextString()
                val errorValue = ApiErrorValue.parseValue(value)
                // Example: ["a","b"], where "b" parses to UNKNOWN, yields the set {a}.
                if (errorValue !== ApiErrorValue.UNKNOWN) set.add(errorValue)
            }
            reader.endArray()
            // A key with no recognized values is left out. For example, {"x": []} adds no entry.
            if (set.isNotEmpty()) map[key] = set
        }
        reader.endObject()
        return if (map.isEmpty()) null else map
    }
}
