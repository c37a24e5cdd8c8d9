package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.SdCardState
import java.lang.reflect.Type

/**
 * An object with a "status" is an available card; anything else (null, an empty object) means
 * the camera has no card.
 */
class SdCardStateDeserializer : JsonDeserializer<SdCardState> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SdCardState =
        if (json.isJsonObject && json.asJsonObject.has("status")) {
            context.deserialize<SdCardState.Available>(json, SdCardState.Available::class.java)
        } else {
            SdCardState.Unavailable
        }
}
