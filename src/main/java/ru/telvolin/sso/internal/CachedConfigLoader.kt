/*
 * Returns the saved config only while it is under 24 hours old and still decodes.
 */
package ru.telvolin.sso.internal

import kotlinx.serialization.decodeFromString

class CachedConfigLoader(private val store: OtelConfigCache) {
    fun load(): OtelConfigResponse? {
        val savedAt = store.prefs.value.getLong("timestamp", 0L)
        // A missing timestamp reads as 0, so an empty store always counts as expired.
        if (System.currentTimeMillis() - savedAt > 24 * 60 * 60 * 1000L) {
            return null
        }
        val json = store.prefs.value.getString("config", null) ?: return null
        return runCatching { store.json.decodeFromString<OtelConfigResponse>(json) }.getOrNull()
    }

}
