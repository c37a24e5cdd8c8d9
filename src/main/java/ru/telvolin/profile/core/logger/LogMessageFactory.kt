/*
 * Holds the Android context and settings repository that AsyncLogger reads.
 */
package ru.telvolin.profile.core.logger

import android.content.Context
import ru.telvolin.profile.data.repository.SettingsRepository

internal class LogMessageFactory(
    val context: Context,
    val settingsRepository: SettingsRepository
)
