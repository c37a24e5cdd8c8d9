/*
 * Keeps configuration in a concurrent in-memory map and writes the whole map to ConfigStorage
 * after each change. On creation it reuses the stored map only if it holds the key named by the
 * marketHost resource. Otherwise it builds the map from the bundled JSON assets and saves it. get
 * casts values unchecked, set removes a key when the value is null, and reset merges keys from
 * JSON.
 */
package ru.telvolin.cashback_sdk.config.impl

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.InputStream
import java.io.Reader
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.config.Config
import ru.telvolin.cashback_sdk.config.ConfigStorage
import ru.telvolin.cashback_sdk.logger.Logger

internal class ConfigImpl @Inject constructor(private val context: Context, private val configStorage: ConfigStorage) : Config {

    private val cache: MutableMap<String, Any>

    init {
        // Set only when the map comes from assets, so a reused stored map is not written back.
        var updatedConfig = false

        val stored = configStorage.load()

        // A stored map that lacks the marketHost key is discarded and rebuilt from assets.
        val cached = stored?.get(context.getString(R.string.marketHost))
        // Without a stored config, merge every asset file of the config folder
        cache = cached?.let { ConcurrentHashMap(stored) } ?: (context.assets.list(context.getString(R.string.config))
            ?.fold<String, Map<String, Any>>(emptyMap()) { acc, file -> acc + parseFile(file) }
            ?: emptyMap()).let {
            // Map plus replaces values, so for a key found in several files the file listed last
            // wins.
            ConcurrentHashMap(it).also { updatedConfig = true }
        }

        if (updatedConfig) {
            configStorage.save(cache)
        }
    }

    /**
     * Because of erasure, a wrong T fails only where the value is used. Gson reads JSON numbers as
     * Double, so a stored 5 comes back as 5.0, and get<Int> throws ClassCastException at the
     * caller.
     */
    override fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST") // Ответственность конкретного окружения
        return cache[key] as T?
    }

    override fun set(key: String, value: Any?) {
        if (value == null) {
            // A null result means the key was absent, so nothing changed and the save is skipped.
            if (cache.remove(key) == null) {
                return
            }
        } else {
            cache[key] = value
        }
        configStorage.save(cache)
    }

    override fun reset(reader: Reader) {
        val json = Gson().fromJson<Map<String, Any>>(reader, object : TypeToken<Map<String, Any>>() {}.type)

        // An empty object writes null to storage but leaves the cache intact. On the next creation
        // nothing is stored, so the map is rebuilt from assets.
        if (json.isEmpty()) {
            configStorage.save(null)
        } else {
            // This is a merge: keys missing from the JSON keep their current values, and none are
            // removed.
            cache.putAll(json)
            configStorage.save(cache)
        }
    }

    private fun parseFile(file: String): Map<String, Any> {
        return try {
            // Files are opened under the literal config/ folder.
            val inputStream: InputStream = context.assets.open("config/$file")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val json: String = String(buffer, charset("UTF-8"))
            Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            e.message?.let { Logger.log(it) }
            emptyMap()
        }
    }

    override fun toString(): String {
        return cache.toString()
    }
}
