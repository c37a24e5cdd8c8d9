/*
 * Rebuilds the Uri so its query starts with the given theme, followed by the original parameters
 * except theme; with null, theme is just dropped.
 */
package ru.telvolin.profile.utils

import android.net.Uri

internal object ThemeUriUtils {
    fun Uri.withTheme(theme: String?): Uri =
        buildUpon()
            .clearQuery()
            .run {
                if (theme != null) {
                    appendQueryParameter("theme", theme)
                } else {
                    this
                }
            }
            .run {
                // queryParameterNames and getQueryParameter act on the original Uri, not the
                // builder. Each name appears once with its first value, so "?a=1&theme=dark&b=2"
                // with "light" gives "?theme=light&a=1&b=2".
                queryParameterNames.forEach { name ->
                    if (name != "theme") {
                        appendQueryParameter(name, getQueryParameter(name))
                    }
                }
                this
            }
            .build()
}
