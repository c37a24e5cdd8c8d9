// Stand-in for flow-preferences (com.tfcporciuncula.flow): SharedPreferences values read, written and watched as Flows.
package com.tfcporciuncula.flow

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

interface Preference<T> {
    fun get(): T
    fun set(value: T)
    /** Emits the current value, then again after every change of this key. */
    fun asFlow(): Flow<T>
}

class FlowSharedPreferences(private val sharedPreferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String = ""): Preference<String> =
        StoredPreference(key, { getString(key, defaultValue) ?: defaultValue }, { putString(key, it) })

    fun getLong(key: String, defaultValue: Long = 0L): Preference<Long> =
        StoredPreference(key, { getLong(key, defaultValue) }, { putLong(key, it) })

    private inner class StoredPreference<T>(
        private val key: String,
        private val read: SharedPreferences.() -> T,
        private val write: SharedPreferences.Editor.(T) -> Unit
    ) : Preference<T> {

        override fun get(): T = sharedPreferences.read()

        override fun set(value: T) = sharedPreferences.edit().apply { write(value) }.apply()

        override fun asFlow(): Flow<T> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                // A null key means the whole file was cleared.
                if (changed == null || changed == key) trySend(get())
            }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            send(get())
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.conflate()
    }
}
