/*
 * Turns an object that holds an account:services array into Service entries, keeping only those
 * whose group matches the cashback program group. A missing key or an error thrown out of
 * parseServices gives an empty list. A single bad entry is dropped silently.
 */
package ru.telvolin.profile.data.api.gson

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.telvolin.profile.data.CashbackProgram
import ru.telvolin.profile.data.Service

internal class ServicesDeserializer : JsonDeserializer<List<Service>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?
    ): List<Service> {
        // The input must be a JSON object: this check sits outside the try, so asJsonObject throws
        // here for any other element.
        if (json == null || json.asJsonObject == null) return emptyList()
        val obj = json.asJsonObject
        if (!obj.has("account:services")) return emptyList()
        val arr = obj.getAsJsonArray("account:services") ?: return emptyList()
        return try {
            parseServices(arr)
        } catch (e: Exception) {
            Log.e("ServicesDeserializer", "error on parse account:services", e)
            emptyList()
        }
    }

    companion object {
        fun parseServices(jArr: JsonArray): ArrayList<Service> {
            val services = ArrayList<Service>()

            for (i in 0 until jArr.size()) {
                // A non-object element aborts the whole parse
                val sObj = jArr[i].asJsonObject
                try {
                    // The group is read for each element, and entries from other groups are
                    // skipped before their other fields are read.
                    val groupCode = CashbackProgram.info.group
                    // A missing g makes asString fail on null, and the catch below drops the
                    // element.
                    if (sObj["g"].asString != groupCode) {
                        continue
                    }
                    val code = sObj["c"].asString
                    // A missing or null s skips the element, even though Service accepts a null
                    // serviceId.
                    val serviceId = sObj["s"].asLong
                    val type = sObj["t"].asString
                    val group = sObj["g"].asString
                    val name = sObj["n"].asString

                    // For example, {c:A, s:5, t:T, g:G, n:N} with program group G gives Service(A,
                    // 5, T, G, N).
                    val service = Service(code, serviceId, type, group, name)
                    services.add(service)
                } catch (ignored: Exception) {
                }

            }

            // Entries keep their array order, and duplicates are not removed.
            return services
        }
    }
}
