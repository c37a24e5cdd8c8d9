/*
 * Returns PersonalData only when the JSON object has both the source and status keys, and returns
 * null otherwise.
 */
package ru.telvolin.profile.data.api.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.telvolin.profile.data.api.model.userinfo.PersonalData

internal class PersonalDataDeserializer : JsonDeserializer<PersonalData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PersonalData? {
        if (json == null) return null
        // Non-object JSON makes asJsonObject throw.
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("source") && jsonObject.has("status")) {
            // A fresh Gson, without this adapter registered, is used so parsing does not recurse
            // back into this deserializer.
            Gson().fromJson(json, PersonalData::class.java)
        } else {
            null
        }
    }
}
