/*
 * Gives null-tolerant accessors over Gson trees. Each accessor goes through opt, a safe cast, so
 * an element of the wrong type gives null or the default instead of throwing. Small reflection and
 * AtomicReference helpers sit beside them.
 */
package com.zentarix.sdk.network.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicReference

inline fun <reified T : JsonElement> JsonElement.opt() = this as? T

fun JsonElement.optObject(): JsonObject? {
    return opt()
}

fun JsonElement.optArray(): JsonArray? {
    return opt()
}

fun JsonElement.optElement(key: String): JsonElement? {
    return this.optObject()?.get(key)
}

fun JsonElement.optInt(key: String, defaultValue: Int = 0): Int {
    // runCatching also absorbs parse failures: for example, a "abc" string primitive gives
    // defaultValue.
    return runCatching { optElement(key)?.opt<JsonPrimitive>()?.asInt }.getOrNull() ?: defaultValue
}

fun JsonElement.optFloat(key: String, defaultValue: Float = 0f): Float {
    return runCatching { optElement(key)?.opt<JsonPrimitive>()?.asFloat }.getOrNull() ?: defaultValue
}

fun JsonElement.optBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return runCatching { optElement(key)?.opt<JsonPrimitive>()?.asBoolean }.getOrNull() ?: defaultValue
}

fun JsonElement.optString(key: String): String? {
    // Unlike the numeric getters it has no default, so a missing key or a non-primitive value
    // gives null.
    return optElement(key)?.opt<JsonPrimitive>()?.asString
}

/**
 * Uses a separate get and set rather than compareAndSet.
 */
fun <T> AtomicReference<T>.modifyImmutable(f: T.() -> T) {
    set(get().f())
}

/**
 * Uses the SerializedName value when present, else the field name, for this class's own fields
 * only.
 */
fun Class<*>.getDeclaredFieldNamesWithRegardToSerializedName(): List<String> {
    return declaredFields.map {
        it.getAnnotation(SerializedName::class.java)?.value ?: it.name
    }
}
