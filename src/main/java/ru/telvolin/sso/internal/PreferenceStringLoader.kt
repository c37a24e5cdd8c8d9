/*
 * Reads a stored string under the PrefsHolder-derived key, returning null when absent.
 */
package ru.telvolin.sso.internal

internal class PreferenceStringLoader(
    private val storage: PrefsHolder,
    private val key: String,
) {
    suspend operator fun invoke(): String? =
        storage.prefs().getString(PrefsHolder.key(key), null)
}
