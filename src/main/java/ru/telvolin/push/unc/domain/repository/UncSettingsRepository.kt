/*
 * Declares read and save pairs for messaging settings: token flags, cookie and WebView switches,
 * host names, theme and icon options, profile phone, watchdog and NSPK delay values, and roaming.
 * The companion object supplies the storage name, the key strings and a watchdog duration
 * constant.
 */
package ru.telvolin.push.unc.domain.repository

internal interface UncSettingsRepository {

    /**
     * The four ID token hint methods are marked deprecated, so any call to them draws a compiler
     * warning.
     */
    @Deprecated("Deprecated in SDK")
    fun readUncIdTokenHint(): Boolean

    @Deprecated("Deprecated in SDK")
    fun saveUncIdTokenHint(status: Boolean)

    @Deprecated("Deprecated in SDK")
    fun readPushIdTokenHint(): Boolean

    @Deprecated("Deprecated in SDK")
    fun savePushIdTokenHint(status: Boolean)

    /**
     * Boolean reads return a non-null value, so an implementation must give some value even when
     * nothing has been saved.
     */
    fun readTokenExpirationStatus(): Boolean

    fun saveTokenExpirationStatus(status: Boolean)

    fun readClearCookies(): Boolean

    fun saveClearCookies(status: Boolean)

    fun readWebViewDisabled(): Boolean

    fun saveWebViewDisabled(status: Boolean)

    fun readSentryDisabled(): Boolean

    fun saveSentryDisabled(status: Boolean)

    /**
     * Host name reads may return null, but saves accept only non-null strings, so every caller of
     * a read must handle null.
     */
    fun readSsoHostName(): String?

    fun saveSsoHostName(hostName: String)

    fun readUncHostName(): String?

    fun saveUncHostName(hostName: String)

    fun readSdkHostName(): String?

    fun saveSdkHostName(hostName: String)

    fun savePushOnTop(status: Boolean)

    fun readPushOnTop(): Boolean

    /**
     * The theme is a raw Int, and this interface defines no range of valid values.
     */
    fun saveTheme(theme: Int)

    fun readTheme(): Int

    fun saveUseCustomLargeIcon(status: Boolean)

    fun readUseCustomLargeIcon(): Boolean

    fun saveProfilePhone(phone: String)

    /**
     * Like the host names, the profile phone is read as nullable but saved as non-null.
     */
    fun readProfilePhone(): String?

    fun saveSilentPush(status: Boolean)

    fun readSilentPush(): Boolean

    /**
     * Durations are plain Long values, and no unit is fixed here, so a reader must use whatever
     * unit the saver used.
     */
    fun saveWatchdogDuration(duration: Long)

    fun readWatchdogDuration(): Long

    /**
     * The watchdog and the NSPK delay each pair a duration with a separate Boolean flag, kept
     * under distinct keys.
     */
    fun saveWatchdogRequirement(status: Boolean)

    fun readWatchdogRequirement(): Boolean

    fun saveNspkDelayDuration(duration: Long)

    fun readNspkDelayDuration(): Long

    fun saveNspkDelayRequirement(status: Boolean)

    fun readNspkDelayRequirement(): Boolean

    /**
     * Прочитать данные о роуминге из настроечного хранилища настроек системы сообщений.
     *
     * @return true если установлен роуминг, false если нет
     */
    fun readRoaming(): Boolean

    /**
     * Сохранить данные о роуминге в настроечное хранилище настроек системы сообщений.
     *
     * @param status если установлен роуминг - true, false - если нет
     */
    fun saveRoaming(status: Boolean)

    companion object {
        // This watchdog duration constant carries no unit here, just like the saved durations.
        const val WATCHDOG_DURATION_DEFAULT = 8L

        /**
         * Название хранилища настроек системы сообщений.
         */
        const val STORAGE_NAME: String = "unc.messaging"
        // Keys are plain strings, so renaming one leaves any value stored under the old key
        // unread.
        const val KEY_SERVER = "unc_server"
        const val KEY_EXPIRED_TOKENS = "unc_expired_tokens"
        const val KEY_PUSH_ID_TOKEN_HINT = "unc_push_id_token_hint"
        const val KEY_UNC_ID_TOKEN_HINT = "unc_unc_id_token_hint"
        const val KEY_CLEAR_COOKIES = "unc_clear_cookies"
        const val KEY_DISABLE_WEBVIEW = "unc_disable_webview"
        // Not every key starts with unc_: this key, KEY_UMS_HOST_NAME and KEY_SENTRY_DISABLED use
        // other prefixes.
        const val KEY_SSO_AUTHORITY = "sso_authority"
        const val KEY_UMS_HOST_NAME = "ums_host_name"
        const val KEY_SENTRY_DISABLED = "ums_sentry_disabled"
        const val KEY_PUSH_ON_TOP = "unc_push_on_top"
        const val KEY_THEME = "unc_theme"
        const val KEY_CUSTOM_LARGE_ICON = "unc_custom_large_icon"
        const val KEY_LAST_PROFILE_PHONE = "unc_profile_phone"
        const val KEY_SILENT_PUSH = "unc_silent_push"
        const val KEY_WATCHDOG_DURATION = "unc_watchdog_duration"
        const val KEY_WATCHDOG = "unc_watchdog"
        const val KEY_NSPK_DELAY_DURATION = "unc_nspk_delay_duration"
        const val KEY_NSPK_DELAY = "unc_nspk_delay"

        const val KEY_ROAMING = "unc_roaming"
    }
}
