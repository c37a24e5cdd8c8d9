/*
 * Turns a string-keyed map into a JSON object string, nesting RequestList values and flattening
 * plain lists into arrays of strings.
 */
package ru.telvolin.profile.core.http.serialize

import org.json.JSONArray
import org.json.JSONObject
import ru.telvolin.profile.core.http.request.RequestList

internal object JsonMapSerializer : MapSerializer {
    override fun serialize(data: Map<String, Any>): String {
        val json = JSONObject()

        for ((key, value) in data) {
            // A RequestList is serialized recursively as an object {"items": [...]}, where items
            // goes through the list branch; every list element is stringified, so listOf(1, null)
            // becomes ["1","null"].
            json.put(
                key, when (value) {
                    is RequestList -> JSONObject(serialize(mapOf("items" to value.items)))
                    is List<*> -> JSONArray().apply { value.forEach { this.put("$it") } }
                    else -> value
                }
            )
        }

        return json.toString()
    }
}
