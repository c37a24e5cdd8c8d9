/*
 * Names the app theme for analytics from the AppCompat default night mode. The system night flag
 * is consulted only when the app follows the system setting or leaves it unspecified.
 */
package ru.telvolin.profile.core.metrica

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

class ThemeProvider(
    private val resources: Resources
) {

    fun getThemeName(): String {
        val uiMode = resources.configuration.uiMode
        val isSystemNightMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

        // Follow-system and unspecified both map to system_dark or system_light. Every mode other
        // than MODE_NIGHT_YES, such as MODE_NIGHT_NO, falls to "light".
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> "dark"
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> if (isSystemNightMode) "system_dark" else "system_light"
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> if (isSystemNightMode) "system_dark" else "system_light"
            else -> "light"
        }
    }
}
