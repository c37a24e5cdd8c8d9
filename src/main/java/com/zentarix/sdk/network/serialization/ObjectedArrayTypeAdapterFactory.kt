/*
 * Gives Gson an adapter for every Collection type that accepts either a normal JSON array or an
 * object whose values are the items. For an object, each value is moved into an array, and any
 * value that is itself an object gets an "id" property set to its key. The array is then handed to
 * the adapter Gson would have chosen without this factory. Writing goes straight to that delegate.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ObjectedArrayTypeAdapterFactory : TypeAdapterFactory {

    companion object {
        private const val ID_KEY = "id"
    }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null for non-collection types lets Gson move on to its other factories.
        return if (!Collection::class.java.isAssignableFrom(rawType))
            null
        else
            ObjectedArrayTypeAdapter(gson, type)
    }

    // Reads a collection that may also come as an object keyed by id
    private inner class ObjectedArrayTypeAdapter<T>(
        gson: Gson,
        type: TypeToken<T>
    ) : TypeAdapter<T>() {

        /**
         * getDelegateAdapter skips this factory, so reading through the delegate cannot come back
         * into this adapter.
         */
        private val delegate = gson.getDelegateAdapter(this@ObjectedArrayTypeAdapterFactory, type)
        private val jsonObjectAdapter: TypeAdapter<JsonObject> = gson.getAdapter(JsonObject::class.java)

        override fun write(writer: JsonWriter, value: T) {
            delegate.write(writer, value)
        }

        override fun read(reader: JsonReader): T? = reader.run {
            // Only an object token is reshaped. Arrays and nulls go to the delegate unchanged.
            if (peek() != JsonToken.BEGIN_OBJECT) {
                return delegate.read(this)
            }
            else delegate.fromJsonTree(jsonObjectAdapter.read(this).toArray())
        }

        // Turns the object's values into array items, keeping each key under ID_KEY
        private fun JsonObject.toArray() =
            JsonArray().also { arr ->
                entrySet().forEach { entry ->
                    entry.value.also {
                        if (it is JsonObject)
                            // Example: {"a":{"x":1},"b":2} becomes [{"x":1,"id":"a"},2].
                            // addProperty replaces any existing id and changes the parsed object
                            // in place. Values that are not objects keep no trace of their key.
                            it.addProperty(ID_KEY, entry.key)
                    }.also { arr.add(it) }
                }
            }
    }

}
