package ru.telvolin.push.utils.extensions

import com.google.gson.Gson

/**
 * Сериализуем [Map] в [String].
 * @return [JSON] представления [Map].
 */
internal fun Map<*, *>.toJson(): String {
    // With default Gson settings, map entries whose value is null are dropped.
    return Gson().toJson(this).toString()
}
