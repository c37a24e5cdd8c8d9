package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v4.SharedEvent
import java.lang.reflect.Type

class SharedEventDeserializer : JsonDeserializer<SharedEvent> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SharedEvent =
        SharedEvent()
}
