/*
 * Wraps one private SharedPreferences file for badge variants that can test for a key, read one
 * string and wipe the whole file.
 */
package ru.telvolin.cashback_sdk.providers

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class BadgeVariantSharedPrefHelper @Inject constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(BADGE_VARIANTS_PREFS, Context.MODE_PRIVATE)

    fun checkKeyBadgeVariantExists(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * The value is read under a key equal to the file name, and null comes back when that key is
     * absent.
     */
    fun getBadgeVariantSharedPref(): String? {
        return sharedPreferences.getString(BADGE_VARIANTS_PREFS, null)
    }

    fun clearEntryVariantBadge() {
        // Removes every entry in the file, not a single badge, and apply() writes to disk in the
        // background.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val BADGE_VARIANTS_PREFS = "badge_variants_prefs"
    }
}
