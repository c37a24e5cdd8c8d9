/*
 * Reads the device's "android_id" secure setting once, at construction, and keeps it with the time
 * the lookup took on the monotonic clock. A failed read gives null.
 */
package ru.telvolin.analytics.sdk2

import android.content.Context
import android.provider.Settings

import kotlin.time.TimeSource
import kotlin.time.TimedValue

internal class AndroidIdProvider(
    appContext: Context,
) {
    val androidId: TimedValue<String?>

    init {
        val timeSource = TimeSource.Monotonic
        val markNow = timeSource.markNow()

        val androidId =
            if (AnalyticsConstants.deviceInfoKeys.contains("androidId")) {
                null
            } else {
                runCatching { Settings.Secure.getString(appContext.contentResolver, "android_id") }
                    .getOrNull()
            }
        this.androidId =
            TimedValue(
                value = androidId,
                duration = markNow.elapsedNow(),
            )
    }
}
