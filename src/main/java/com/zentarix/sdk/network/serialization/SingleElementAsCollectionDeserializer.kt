/*
 * Accepts either a JSON array or a single element for a collection-typed value, and wraps a lone
 * element into a one-element array before the Gson context deserializes it as the requested type.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Deserializer for collections, which wraps a single element into a collection
 */
class SingleElementAsCollectionDeserializer<T> : JsonDeserializer<Collection<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Collection<T> {
        // Example: 5 becomes [5], while [5, 6] is used unchanged.
        val jsonArray: JsonArray = if (json is JsonArray) {
            json
        } else {
            JsonArray().also {
                it.add(json)
            }
        }
        return context.deserialize(jsonArray, typeOfT)
    }
}
