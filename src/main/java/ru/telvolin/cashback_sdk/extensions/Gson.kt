/*
 * Parses a nullable JSON string into the reified type with a new Gson, returning null for null
 * input or on any Throwable.
 */
package ru.telvolin.cashback_sdk.extensions

import com.google.gson.Gson

/**
 * Преобразовать строку в json
 */
internal inline fun <reified T> String?.fromJson(): T? {
    return if (this != null) {
        try {
            Gson().fromJson(this, T::class.java)
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
}
