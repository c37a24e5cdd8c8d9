/*
 * Persists the config map as one JSON string in the private SharedPreferences file config_storage,
 * under the config_json key.
 */
package ru.telvolin.cashback_sdk.config.impl

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import ru.telvolin.cashback_sdk.config.ConfigStorage

private const val CONFIG_JSON = "config_json"

internal class LocalConfigStorage @Inject constructor(context: Context) : ConfigStorage {
    private val prefs = context.getSharedPreferences("config_storage", Context.MODE_PRIVATE)

    private val gson = Gson()

    override fun save(data: Map<String, Any>?) {
        // Under SharedPreferences rules, putString with null removes the key, so a later load
        // returns null. apply writes to disk asynchronously.
        prefs.edit().putString(CONFIG_JSON, data?.let { gson.toJson(it) }).apply()
    }

    @Suppress("UNCHECKED_CAST")
    override fun load(): Map<String, Any>? {
        // A missing key gives null; Gson restores numbers as Double, not Int.
        return prefs.getString(CONFIG_JSON, null)?.let { gson.fromJson<Any>(it, object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any> }
    }

}
