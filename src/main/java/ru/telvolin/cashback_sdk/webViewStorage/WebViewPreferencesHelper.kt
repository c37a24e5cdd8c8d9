/*
 * Stores strings in a private SharedPreferences file, with an expiry per entry and a cap on how
 * many entries exist. add writes the value, writes an expiry in epoch seconds under a prefixed
 * key, and bumps a counter kept in the same file. get checks the expiry and removes stale entries.
 * remove decrements the counter only when the entry exists.
 */
package ru.telvolin.cashback_sdk.webViewStorage

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import javax.inject.Inject

internal class WebViewPreferencesHelper @Inject constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("webView_preferences_storage", Context.MODE_PRIVATE)

    private val valuesCountKey = "SDK_WEBVIEW_VALUES_COUNT"

    private val prefixTtlKey = "SDK_WEBVIEW_PREFIX_TTL_"

    private val maxValuesCount = 20 * 1024

    // Default TTL in seconds (12 weeks)
    fun add(name: String, value: String, ttl: Int = 7257600) {
        // The cap is checked before finding out whether name is new, so once the counter reaches
        // 20480 even overwriting an existing name throws.
        val valuesCount = getValuesCount()
        if (valuesCount < maxValuesCount) {
            if (!prefs.contains(name))
                increaseValuesCount(valuesCount)

            prefs.edit().putString(name, value).apply()
            val timestamp = Calendar.getInstance().timeInMillis / 1000
            // Expiry is now plus ttl, in seconds: an entry added at 1000 with ttl 60 stores
            // "1060".
            val currentTimePrefix = (timestamp + ttl).toString()
            prefs.edit().putString(prefixTtlKey + name, currentTimePrefix).apply()
        } else {
            throw RuntimeException("There is already $valuesCount presented in storage")
        }
    }

    fun get(name: String): String? {
        // A missing or non-integer expiry becomes 0, so that name counts as expired and is
        // removed.
        val ttl = prefs.getString(prefixTtlKey + name, "0")?.toIntOrNull() ?: 0
        val currentTimestamp = Calendar.getInstance().timeInMillis / 1000
        // An entry is valid only while now is strictly below its expiry: a stored 1060 is returned
        // at 1059 and removed at 1060.
        val currentPrefixStringValue = if (currentTimestamp < ttl) {
            prefs.getString(name, null)
        } else {
            remove(name)
            null
        }
        return currentPrefixStringValue
    }

    fun getAllData():Map<String, *> {
          // The map also holds the counter and the prefixed expiry keys, not just the stored
          // values.
          return prefs.all
    }

    fun remove(name: String) {
        if (prefs.contains(name))
            decreaseValuesCount(getValuesCount())
        prefs.edit().remove(name).apply()
        prefs.edit().remove(prefixTtlKey + name).apply()
    }

    fun clear() {
        // This also erases the counter, so counting restarts at 0.
        prefs.edit().clear().apply()
    }

    private fun getValuesCount(): Int {
      return prefs.getInt(valuesCountKey, 0)
    }

    private fun increaseValuesCount(currentCount: Int) {
        prefs.edit().putInt(valuesCountKey, currentCount + 1).apply()
    }

    private fun decreaseValuesCount(currentCount: Int) {
        prefs.edit().putInt(valuesCountKey, currentCount - 1).apply()
    }
}
