/*
 * Installs one adapter factory for every Gson type that strips the server's response envelope
 * before the normal adapter parses the payload. Reading buffers a top-level object into a tree and
 * checks for a boolean "success" field. If that field is present, the payload is taken from
 * "result" or "response", and a failed "response" is turned into a thrown exception. Collection
 * targets can be read further, from an "items" array. Writing skips all of this.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.service.v4.Api4ErrorFactory
import com.zentarix.sdk.network.service.v4.Api4NetworkException

import java.io.IOException

/**
 * Type adapter for handling SDK's responses
 *
 * This adapter performs 2 operations:
 * - extracts the nested JSON element of wrapped responses:
 *   - `result` field is extracted for v5 responses;
 *   - `response` field is extracted for v4 responses
 * - extracts `items` array for collection responses
 */
internal class SdkResponseTypeAdapterFactory : TypeAdapterFactory {
    /**
     * No type is filtered out, so every adapter produced by this Gson instance is wrapped,
     * including adapters for nested fields.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> = SdkResponseTypeAdapter(gson, type)

    private inner class SdkResponseTypeAdapter<T>(
        private val gson: Gson,
        type: TypeToken<T>,
    ) : TypeAdapter<T>() {
        // The delegate is looked up past this factory, so parsing the unwrapped tree reaches the
        // next adapter and does not loop back into this one.
        private val delegate = gson.getDelegateAdapter(this@SdkResponseTypeAdapterFactory, type)
        private val jsonObjectAdapter = gson.getAdapter(JsonObject::class.java)
        // This is decided once from the raw type; for example, a List<Foo> target gives true and
        // Foo gives false.
        private val isCollection = Collection::class.java.isAssignableFrom(type.rawType)

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: T) = delegate.write(writer, value)

        @Throws(IOException::class)
        override fun read(reader: JsonReader): T? {
            // Arrays, primitives and nulls at the top level cannot be envelopes and go straight to
            // the delegate.
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                return delegate.read(reader)
            }

            val json = jsonObjectAdapter.read(reader)

            // Unwrapping happens only when "success" is a JSON boolean; a missing "success", or
            // one given as a string or number, leaves targetField null, and the whole object is
            // parsed as is.
            val targetField: JsonElement? = (json[SUCCESS_FIELD_KEY] as? JsonPrimitive)
                ?.takeIf { it.isBoolean }
                ?.let { successField ->
                    if (json.has(NESTED_RESULT_KEY_V5)) {
                        json[NESTED_RESULT_KEY_V5]
                    } else if (json.has(NESTED_RESULT_KEY_V4)) {
                        val nestedJson = json[NESTED_RESULT_KEY_V4]

                        if (!successField.asBoolean) {
                            // This is v4 response with error
                            // Need to throw API network exception

                            val exception = gson
                                .fromJson(nestedJson, Api4Error::class.java)!!
                                .let { Api4NetworkException(it, Api4ErrorFactory()) }

                            throw exception
                        }

                        nestedJson
                    } else {
                        null
                    }
                }

            if (targetField is JsonObject) {
                // Example: {"success": true, "result": {"items": [1, 2]}} read as a List<Int>
                // gives [1, 2]; without an "items" array, the whole "result" object goes to the
                // delegate.
                if (isCollection) {
                    val itemsField = targetField[ITEMS_ARRAY_RESULT_KEY]

                    if (itemsField is JsonArray) {
                        return delegate.fromJsonTree(itemsField)
                    }
                }

                return delegate.fromJsonTree(targetField)
            }

            // A payload that is not an object, such as an array or a primitive, is parsed directly
            // and never checked for "items".
            if (targetField != null) {
                return delegate.fromJsonTree(targetField)
            }

            // Reached when there is no recognised envelope: the buffered object itself is parsed.
            return delegate.fromJsonTree(json)
        }
    }

    companion object {
        private const val SUCCESS_FIELD_KEY = "success"
        private const val NESTED_RESULT_KEY_V5 = "result"
        private const val NESTED_RESULT_KEY_V4 = "response"
        private const val ITEMS_ARRAY_RESULT_KEY = "items"
    }
}
