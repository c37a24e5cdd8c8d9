package ru.telvolin.push.utils.extensions

import org.json.JSONObject

/** @return string value of [this].[key] or [default] if it does not exist. */
internal fun JSONObject.getOrDefault(key: String, default: String) = opt(key) as? String ?: default

/** @return long value of [this].[key] as [String] or [default] if it does not exist. */
internal fun JSONObject.getOrDefault(key: String, default: Long) = runCatching {
    // getString turns a numeric value into text, so both "42" and 42 give 42. A missing key, JSON
    // null or text like "4a" gives the default.
    getString(key).toLong()
}.getOrDefault(default)

/** @return string value of [this].[key] or empty **string** if it does not exist. */
internal fun JSONObject.getOrEmpty(key: String) = opt(key) as? String ?: ""

/** @return boolean value of [this].[key] or `false` if it does not exist. */
internal fun JSONObject.getOrFalse(key: String) = opt(key) as? Boolean ?: false
