/*
 * Stores string values in SharedPreferences: get returns null for a missing key, and put and clear
 * each apply one change through the edit block.
 */
package ru.telvolin.profile.data.cache

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsCache(private val sharedPrefs: SharedPreferences) : CacheStorage {

    override operator fun get(key: String): String? = sharedPrefs.getString(key, null)

    override fun put(key: String, value: String) = sharedPrefs.edit { putString(key, value) }

    override fun clear() = sharedPrefs.edit { clear() }

}
