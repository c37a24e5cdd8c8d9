/*
 * Implements Preferences on top of three private SharedPreferences files, all opened once when the
 * object is built. The intercom file also holds the onboarding flag and the per-flat banner
 * timestamps. Each write chains edit() into apply(), so the change shows in memory at once and
 * reaches disk asynchronously. clearAllPreferences empties all three files and then clears the
 * phone number held by LocalDataRepository.
 */
package com.ub.smartresident.utils.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.ub.smartresident.repositories.LocalDataRepository
import javax.inject.Inject

/**
 * The lint check is suppressed because each edit() chains straight into apply() in the same
 * expression.
 */
@SuppressLint("CommitPrefEdits")
class PreferencesImpl @Inject constructor(
    private val context: Context,
    private val localDataRepository: LocalDataRepository
) : Preferences {

    private val intercomPreferences = context.getSharedPreferences(INTERCOM_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val widgetPreferences = context.getSharedPreferences(WIDGET_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val userPreferences = context.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A null text makes putString remove the key, so a later read returns the caller's default.
     */
    override fun saveToIntercomPrefs(key: String, text: String?) {
        intercomPreferences.edit().putString(key, text).apply()
    }

    /**
     * This shares a file with the String overload, so reading a key stored as Boolean through
     * getString throws ClassCastException.
     */
    override fun saveToIntercomPrefs(key: String, status: Boolean) {
        intercomPreferences.edit().putBoolean(key, status).apply()
    }

    override fun getStringFromIntercomPrefs(key: String, defaultValue: String?): String? =
        intercomPreferences.getString(key, defaultValue)

    override fun getBooleanFromIntercomPrefs(key: String, defaultValue: Boolean): Boolean =
        intercomPreferences.getBoolean(key, defaultValue)

    override fun onboardingShown(): Boolean =
        intercomPreferences.getBoolean(onboardingShownKey, false)

    override fun setOnboardingShown(value: Boolean) {
        intercomPreferences.edit().putBoolean(onboardingShownKey, value).apply()
    }

    /**
     * For example, flatId "42" gives the key "subscriptions_banner_last_shown_42", and a missing
     * key returns 0L.
     */
    override fun subscriptionsBannerLastShown(flatId: String): Long =
        intercomPreferences.getLong(SUBSCRIPTIONS_BANNER_KEY_PREFIX + flatId, 0L)

    override fun setSubscriptionsBannerLastShown(flatId: String, timeMs: Long) {
        intercomPreferences.edit().putLong(SUBSCRIPTIONS_BANNER_KEY_PREFIX + flatId, timeMs).apply()
    }

    override fun saveToWidgetPrefs(key: String, text: String?) {
        widgetPreferences.edit().putString(key, text).apply()
    }

    override fun getStringFromWidgetPrefs(key: String, defaultValue: String?): String? =
        widgetPreferences.getString(key, defaultValue)

    override fun saveToUserPrefs(key: String, text: String?) {
        userPreferences.edit().putString(key, text).apply()
    }

    override fun getStringFromUserPrefs(key: String, defaultValue: String?): String? =
        userPreferences.getString(key, defaultValue)

    /**
     * The clears are applied asynchronously, so only the in-memory state is empty when this
     * returns. Onboarding and banner keys sit in the intercom file, so they are reset too.
     */
    override fun clearAllPreferences() {
        clearSharedPreferences(intercomPreferences)
        clearSharedPreferences(widgetPreferences)
        clearSharedPreferences(userPreferences)
        localDataRepository.clearPhoneNumber()
    }

    private fun clearSharedPreferences(
        preferences: SharedPreferences
    ) {
        // clear() wipes every key in this file only and leaves the other files alone.
        preferences.edit().clear().apply()
    }

    companion object {
        const val INTERCOM_PREFERENCES_NAME = "intercom_app_prefs"
        /**
         * This lives in the intercom file, not in a store of its own.
         */
        private const val onboardingShownKey = "onboarding_shown"
        private const val SUBSCRIPTIONS_BANNER_KEY_PREFIX = "subscriptions_banner_last_shown_"
        private const val WIDGET_PREFERENCES_NAME = "widget_app_prefs"
        private const val USER_PREFERENCES_NAME = "user_app_prefs"
    }
}
