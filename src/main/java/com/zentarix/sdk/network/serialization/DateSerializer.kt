package com.zentarix.sdk.network.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.core.utils.toSecondsAsDouble
import java.lang.reflect.Type
import java.util.Date

/**
 * Writes a date as seconds since the epoch, the form DateDeserializer reads.
 */
class DateSerializer : JsonSerializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.time.toSecondsAsDouble())
}
