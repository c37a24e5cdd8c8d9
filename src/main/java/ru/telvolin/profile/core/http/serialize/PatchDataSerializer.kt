/*
 * Turns the PatchData list stored under "items" into a JSON array of {op, path, value} objects.
 */
package ru.telvolin.profile.core.http.serialize

import org.json.JSONArray
import org.json.JSONObject
import ru.telvolin.profile.core.http.request.PatchData

internal object PatchDataSerializer : MapSerializer {
    override fun serialize(data: Map<String, Any>): String {
        // With no "items" key the result is an empty string, not "[]".
        if (!data.containsKey("items"))
            return ""

        val array = JSONArray()
        // Unchecked cast: a non-list value here throws ClassCastException.
        val list = data["items"] as List<PatchData>
        for (item in list) {
            array.put(JSONObject().apply {
                put("op", item.op.value)
                put("path", item.path)
                // A null value drops the "value" key; non-null values are always written as
                // strings, so 5 becomes "5".
                if (item.value != null) {
                    put("value", item.value.toString())
                }
            })
        }

        return array.toString()
    }
}
