/*
 * Stores and reads values in SharedPreferences. It uses the typed extension accessors where they
 * support the type, and otherwise falls back to a Gson JSON string under the same key. The inline
 * reified get and put try the extension first. When it throws TypeNotSupportedException, they
 * switch to the KClass-based JSON path.
 */
package ru.telvolin.push.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

internal class PreferencesHelper @Inject constructor(val preferences: SharedPreferences) {

    fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        var entity: T? = null
        preferences.getOrNull(key, String::class)?.let {
            try {
                // Malformed JSON leaves entity null, so callers get null instead of an exception.
                entity = Gson().fromJson(it, clazz.javaObjectType)
            } catch (e: JsonSyntaxException) {
            }
        }
        return entity
    }

    fun <T : Any> put(key: String, value: T, clazz: KClass<T>) {
        val json = Gson().toJson(value, clazz.javaObjectType)
        preferences[key] = json
    }

    inline fun <reified T : Any> get(key: String): T? = try {
        preferences.getOrNull(key, T::class)
    } catch (e: TypeNotSupportedException) {
        getFromJson(key, T::class)
    }

    fun <T : Any> getFromJson(key: String, clazz: KClass<T>): T? {
        return try {
            val json = preferences.getOrNull(key, String::class)
            if (json != null) {
                Gson().fromJson(json, clazz.javaObjectType)
            } else {
                null
            }
        } catch (e: Throwable) {
            // get(key, clazz) catches only JsonSyntaxException, but here any failure, including a
            // stored value that is not a string, yields null.
            null
        }
    }

    inline fun <reified T : Any> put(key: String, value: T) = try {
        preferences[key] = value
    } catch (e: TypeNotSupportedException) {
        put(key, value, T::class)
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
