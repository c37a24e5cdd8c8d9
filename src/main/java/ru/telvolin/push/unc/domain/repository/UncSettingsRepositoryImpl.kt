/*
 * Persists the SDK's settings in a private SharedPreferences file and reads them back with
 * defaults. Each setting has a save/read pair that share one string key. Every save first tries
 * the typed set extension and, on TypeNotSupportedException, stores the value through
 * PreferencesHelper.put instead. Every read mirrors this with getOrNull and then getFromJson, and
 * substitutes a fixed default when nothing is stored. The only shared state is the preferences
 * file, so the save methods can be called in any order, and a read returns whatever the latest
 * save for that key left.
 */
package ru.telvolin.push.unc.domain.repository

import android.content.Context
import ru.telvolin.push.unc.utils.extensions.isRoaming
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

/**
 * The context is kept past construction because readRoaming consults it on every call where no
 * roaming value has been stored.
 */
internal class UncSettingsRepositoryImpl(private val context: Context) : UncSettingsRepository {

    /**
     * All settings live in the single file "unc.messaging" opened in MODE_PRIVATE. Renaming the
     * file, or any key below, orphans values already written on installed devices, and reads then
     * fall back to their defaults.
     */
    private val preferencesHelper = PreferencesHelper(context.getSharedPreferences("unc.messaging", Context.MODE_PRIVATE))

    // Types not supported by SharedPreferences directly are stored as JSON.
    override fun saveClearCookies(status: Boolean) {
        // The save methods share this shape and differ only in key and type. The typed class
        // passed to put in the catch branch must match the one the matching read passes to
        // getFromJson, or the stored JSON cannot be read back as that type.
        try {
            preferencesHelper.preferences.set("unc_clear_cookies", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_clear_cookies", status, Boolean::class)
        }
    }

    /**
     * This method writes the same key that readNspkDelayDuration reads. With nothing stored, that
     * read returns 8L, so saving 8 and never saving look the same to callers.
     */
    override fun saveNspkDelayDuration(duration: Long) {
        try {
            preferencesHelper.preferences.set("unc_nspk_delay_duration", duration)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_nspk_delay_duration", duration, Long::class)
        }
    }

    override fun saveNspkDelayRequirement(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_nspk_delay", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_nspk_delay", status, Boolean::class)
        }
    }

    /**
     * An empty phone string is stored as is. readProfilePhone also returns "" when the key is
     * absent, so callers cannot tell an explicit empty value from an unset one.
     */
    override fun saveProfilePhone(phone: String) {
        try {
            preferencesHelper.preferences.set("unc_profile_phone", phone)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_profile_phone", phone, String::class)
        }
    }

    /**
     * Deprecated, but it still writes its key. readPushIdTokenHint keeps reading that key, so both
     * must stay in step while either is in use.
     */
    @Deprecated("Deprecated in SDK")
    override fun savePushIdTokenHint(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_push_id_token_hint", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_push_id_token_hint", status, Boolean::class)
        }
    }

    override fun savePushOnTop(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_push_on_top", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_push_on_top", status, Boolean::class)
        }
    }

    /**
     * Once any value is saved here, readRoaming stops consulting the device state and returns the
     * stored flag from then on.
     */
    override fun saveRoaming(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_roaming", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_roaming", status, Boolean::class)
        }
    }

    /**
     * This key uses the "ums_" prefix rather than "unc_", as the sentry key does. The prefix must
     * be kept exactly for readSdkHostName to find the value.
     */
    override fun saveSdkHostName(hostName: String) {
        try {
            preferencesHelper.preferences.set("ums_host_name", hostName)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("ums_host_name", hostName, String::class)
        }
    }

    override fun saveSentryDisabled(status: Boolean) {
        try {
            preferencesHelper.preferences.set("ums_sentry_disabled", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("ums_sentry_disabled", status, Boolean::class)
        }
    }

    override fun saveSilentPush(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_silent_push", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_silent_push", status, Boolean::class)
        }
    }

    /**
     * The value is written under "sso_authority", which does not follow the method name.
     * readSsoHostName reads that same key.
     */
    override fun saveSsoHostName(hostName: String) {
        try {
            preferencesHelper.preferences.set("sso_authority", hostName)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("sso_authority", hostName, String::class)
        }
    }

    /**
     * The theme is stored as an Int. readTheme returns -100 when unset, so saving -100 cannot be
     * told apart from never saving.
     */
    override fun saveTheme(theme: Int) {
        try {
            preferencesHelper.preferences.set("unc_theme", theme)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_theme", theme, Int::class)
        }
    }

    override fun saveTokenExpirationStatus(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_expired_tokens", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_expired_tokens", status, Boolean::class)
        }
    }

    override fun saveUncHostName(hostName: String) {
        try {
            preferencesHelper.preferences.set("unc_server", hostName)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_server", hostName, String::class)
        }
    }

    @Deprecated("Deprecated in SDK")
    override fun saveUncIdTokenHint(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_unc_id_token_hint", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_unc_id_token_hint", status, Boolean::class)
        }
    }

    override fun saveUseCustomLargeIcon(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_custom_large_icon", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_custom_large_icon", status, Boolean::class)
        }
    }

    override fun saveWatchdogDuration(duration: Long) {
        try {
            preferencesHelper.preferences.set("unc_watchdog_duration", duration)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_watchdog_duration", duration, Long::class)
        }
    }

    override fun saveWatchdogRequirement(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_watchdog", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_watchdog", status, Boolean::class)
        }
    }

    override fun saveWebViewDisabled(status: Boolean) {
        try {
            preferencesHelper.preferences.set("unc_disable_webview", status)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("unc_disable_webview", status, Boolean::class)
        }
    }

    /**
     * The read methods share this shape. A null from either getOrNull or getFromJson falls through
     * to the method's own default on the return line. Other exception types are not caught and
     * propagate to the caller.
     */
    override fun readClearCookies(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_clear_cookies", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_clear_cookies", Boolean::class)
        }
        // A missing key yields false, so this option is off until saveClearCookies(true) is
        // called.
        return value ?: false
    }

    /**
     * The default is 8L, the same as readWatchdogDuration. Both durations are read as Long, so
     * they must have been saved as Long for getOrNull to match.
     */
    override fun readNspkDelayDuration(): Long {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_nspk_delay_duration", Long::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_nspk_delay_duration", Long::class)
        }
        return value ?: 8L
    }

    override fun readNspkDelayRequirement(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_nspk_delay", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_nspk_delay", Boolean::class)
        }
        return value ?: false
    }

    /**
     * An absent phone comes back as the empty string, never null, so callers must check for ""
     * rather than null.
     */
    override fun readProfilePhone(): String {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_profile_phone", String::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_profile_phone", String::class)
        }
        return value ?: ""
    }

    @Deprecated("Deprecated in SDK")
    override fun readPushIdTokenHint(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_push_id_token_hint", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_push_id_token_hint", Boolean::class)
        }
        return value ?: false
    }

    override fun readPushOnTop(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_push_on_top", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_push_on_top", Boolean::class)
        }
        return value ?: false
    }

    /**
     * Unlike the other reads, the default here is not a constant.
     */
    override fun readRoaming(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_roaming", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_roaming", Boolean::class)
        }
        // When no flag is stored, the current device roaming state from context.isRoaming() is
        // returned and is not persisted. For example, with no save, the result can change between
        // calls as the network changes. After saveRoaming(false), it stays false.
        return value ?: context.isRoaming()
    }

    override fun readSdkHostName(): String {
        val value = try {
            preferencesHelper.preferences.getOrNull("ums_host_name", String::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("ums_host_name", String::class)
        }
        return value ?: "https://pushsdk.example/"
    }

    /**
     * The key carries the "ums_" prefix used by saveSentryDisabled.
     */
    override fun readSentryDisabled(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("ums_sentry_disabled", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("ums_sentry_disabled", Boolean::class)
        }
        // The default is true, so this reports disabled until saveSentryDisabled(false) stores an
        // explicit value.
        return value ?: true
    }

    override fun readSilentPush(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_silent_push", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_silent_push", Boolean::class)
        }
        return value ?: false
    }

    override fun readSsoHostName(): String {
        val value = try {
            preferencesHelper.preferences.getOrNull("sso_authority", String::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("sso_authority", String::class)
        }
        return value ?: "login.example"
    }

    /**
     * The key "unc_theme" is read as Int.
     */
    override fun readTheme(): Int {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_theme", Int::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_theme", Int::class)
        }
        // With no stored theme, -100 is returned. Callers compare against this exact value to
        // detect the unset case, so changing it alters their behavior.
        return value ?: -100
    }

    override fun readTokenExpirationStatus(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_expired_tokens", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_expired_tokens", Boolean::class)
        }
        return value ?: false
    }

    /**
     * The default host string is returned verbatim when "unc_server" is absent. Nothing here
     * validates or normalises a saved host name.
     */
    override fun readUncHostName(): String {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_server", String::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_server", String::class)
        }
        return value ?: "pc.example"
    }

    @Deprecated("Deprecated in SDK")
    override fun readUncIdTokenHint(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_unc_id_token_hint", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_unc_id_token_hint", Boolean::class)
        }
        return value ?: false
    }

    override fun readUseCustomLargeIcon(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_custom_large_icon", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_custom_large_icon", Boolean::class)
        }
        return value ?: false
    }

    override fun readWatchdogDuration(): Long {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_watchdog_duration", Long::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_watchdog_duration", Long::class)
        }
        return value ?: 8L
    }

    /**
     * This is one of the two Boolean reads in this class whose default is true, the other being
     * readSentryDisabled.
     */
    override fun readWatchdogRequirement(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_watchdog", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_watchdog", Boolean::class)
        }
        // With no stored value, the watchdog counts as required. Only an explicit
        // saveWatchdogRequirement(false) turns it off.
        return value ?: true
    }

    /**
     * The key "unc_disable_webview" is shared with saveWebViewDisabled. A missing key reads as
     * false, so the web view counts as enabled by default.
     */
    override fun readWebViewDisabled(): Boolean {
        val value = try {
            preferencesHelper.preferences.getOrNull("unc_disable_webview", Boolean::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("unc_disable_webview", Boolean::class)
        }
        return value ?: false
    }
}
