package ru.telvolin.push.utils.extensions

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import kotlin.text.Regex
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.unc.utils.extensions.appTheme

/**
 * This function stop loading of the last or in-progress webpage and reset the link to blank page.
 */
internal fun WebView.aboutBlank() {
    stopLoading()
    loadUrl(URL_ABOUT_BLANK)
}

/**
 * Defines which night mode support can be used in WEBVIEW.
 */
internal fun WebSettings.defineNightModeSupport(context: Context, isStrictly: Boolean = true) {
    // When algorithmic darkening is used, isStrictly and the app theme are ignored.
    if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, true)
    } else {
        defineNightModeSupportCompat(context, isStrictly)
    }
}

internal fun WebSettings.defineNightModeSupportCompat(context: Context, isStrictly: Boolean) {
    // Force dark is applied only when the app itself is in the night theme; otherwise settings
    // stay unchanged.
    if (WebViewFeature.isFeatureSupported("FORCE_DARK") && context.appTheme == AppTheme.Night) {
        if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            // Strict mode darkens the page itself even if it has its own dark theme; otherwise the
            // page's dark theme wins.
            val arg = if (isStrictly) {
                WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY
            } else {
                WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
            }
            WebSettingsCompat.setForceDarkStrategy(this, arg)
        }
        WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_ON)
    }
}

/**
 * Removes one " Version/major.minor" token, e.g. " Version/4.0"; any further ".n" parts stay.
 */
private val versionFingerprint = Regex(" Version/(\\d)+(\\.(\\d)+)")
private val wvFingerprint = Regex("; wv\\) ")

/**
 * Example: "(Linux; Android 13; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome"
 * becomes "(Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome".
 */
internal fun WebSettings.modifyUserAgent() {
    val userAgent = userAgentString // get the default user agent string
    // Customize user agent string
    val mergedUserAgent = wvFingerprint.replace(userAgent, ") ") // Remove ' wv` part
    val fixedUserAgent = versionFingerprint.replace(
        mergedUserAgent, ""
    ) // Remove the Version/x.y part
    // set the modified user agent string
    userAgentString = fixedUserAgent
}

/**
 * Link to blank page.
 */
const val URL_ABOUT_BLANK = "about:blank"
