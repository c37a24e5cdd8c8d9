/*
 * Reads the Android ID from secure settings and turns any exception into null.
 */
package ru.telvolin.profile.core.metrica

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {

    fun getAndroidId(): String? {
        return try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            null
        }
    }
}
