/*
 * Typed SharedPreferences access: getOrNull reads a key as the requested class or returns null
 * when absent, and set picks the put method from the value's runtime type.
 */
package ru.telvolin.push.utils.extensions

import android.content.SharedPreferences

import kotlin.reflect.KClass

/**
 * Changes are saved asynchronously with apply(), and the lambda must return the editor it was
 * given.
 */
internal fun SharedPreferences.editor(operation: (SharedPreferences.Editor) -> SharedPreferences.Editor) {
    val editor = edit()
    operation(editor).apply()
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> SharedPreferences.getOrNull(key: String, clazz: KClass<T>): T? {
    var result: T? = null
    // The defaults below never surface because the key is known to exist, and an unsupported clazz
    // throws only when the key is present.
    if (contains(key)) {
        result = when (clazz) {
            String::class -> getString(key, "")
            Int::class -> getInt(key, -1)
            Float::class -> getFloat(key, -1f)
            Long::class -> getLong(key, -1)
            Boolean::class -> getBoolean(key, false)
            else -> throw TypeNotSupportedException()
        } as T
    }

    return result
}

@Suppress("MoveVariableDeclarationIntoWhen")
internal operator fun SharedPreferences.set(key: String, value: Any?) {
    val editOperation: SharedPreferences.Editor.() -> SharedPreferences.Editor = when (value) {
        is String -> { { putString(key, value) } }
        is Int -> { { putInt(key, value) } }
        is Float -> { { putFloat(key, value) } }
        is Long -> { { putLong(key, value) } }
        is Boolean -> { { putBoolean(key, value) } }
        // putString with null removes the key, so a later getOrNull returns null.
        null -> { { putString(key, value) } }
        else -> throw TypeNotSupportedException()
    }

    editor(editOperation)
}
