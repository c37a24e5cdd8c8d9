/*
 * Context extensions that build a WebView asset loader serving app assets and resources, map the
 * configuration's night-mode bits to an app theme, and report whether the device is on a roaming
 * network.
 */
package ru.telvolin.push.unc.utils.extensions

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import androidx.webkit.WebViewAssetLoader
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.utils.Logging

internal fun Context.buildAssetLoader(): WebViewAssetLoader =
    WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(this))
        .build()

internal val Context.appTheme: AppTheme
    get() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> AppTheme.Night
        Configuration.UI_MODE_NIGHT_NO -> AppTheme.Light
        else -> AppTheme.System
    }

internal fun Context.isRoaming(): Boolean {
    return try {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        manager.isNetworkRoaming
    } catch (e: Exception) {
        Logging.e(e)
        false
    }
}
