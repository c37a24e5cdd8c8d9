/*
 * Declares the storage contract the app uses for saving and reading simple values, grouped into
 * intercom, widget and user stores, plus dedicated accessors for the onboarding flag and per-flat
 * banner timestamps. String getters default to an empty string, so a missing key reads as ""
 * unless the caller passes null. The companion keys are shared names for callers of the generic
 * save and get methods.
 */
package com.ub.smartresident.utils.preferences

@SuppressWarnings("TooManyFunctions")
interface Preferences {

    fun saveToIntercomPrefs(key: String, text: String?)

    fun saveToIntercomPrefs(key: String, status: Boolean)

    /**
     * Callers that must tell "absent" from "empty" have to pass null as defaultValue.
     */
    fun getStringFromIntercomPrefs(key: String, defaultValue: String? = ""): String?

    fun getBooleanFromIntercomPrefs(key: String, defaultValue: Boolean = false): Boolean

    fun onboardingShown(): Boolean

    fun setOnboardingShown(value: Boolean)

    /**
     * Last time (millis) when subscription banner was shown for a flat.
     * Returns 0 if never shown.
     */
    fun subscriptionsBannerLastShown(flatId: String): Long

    /**
     * Stored per flatId, so each flat keeps its own timestamp.
     */
    fun setSubscriptionsBannerLastShown(flatId: String, timeMs: Long)

    fun saveToWidgetPrefs(key: String, text: String?)

    fun getStringFromWidgetPrefs(key: String, defaultValue: String? = ""): String?

    fun saveToUserPrefs(key: String, text: String?)

    fun getStringFromUserPrefs(key: String, defaultValue: String? = ""): String?

    fun clearAllPreferences()

    /**
     * Keys for the generic intercom, widget and user accessors.
     */
    companion object {
        const val PREF_KEY_INTERCOMS = "pref_key_intercoms"
        const val PREF_KEY_INTERCOMS_FULL = "pref_key_intercoms_full"
        const val PREF_KEY_CAMERAS_FULL = "pref_key_cameras_full"
        const val PREF_KEY_ELEVATORS = "pref_key_elevators"
        const val PREF_KEY_USERS = "pref_key_users"
        const val PREF_KEY_ELEVATORS_FULL = "pref_key_elevators_full"
        const val PREF_KEY_WIDGET_PREFIX = "pref_key_appwidget_"
        const val PREF_KEY_IS_INTERCOM_BLOCKED = "pref_key_is_intercom_blocked"
    }
}
