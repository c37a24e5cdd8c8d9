package ru.telvolin.push.utils.extensions

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.webkit.CookieManager
import androidx.core.content.ContextCompat

/** Check for Internet availability */
internal fun Context.checkForInternet(): Boolean {
    // Casting without a check assumes the connectivity service is always present.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager
    // No active network, or no capabilities for it, means no internet.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only the transport type is checked. Any transport other than Wi-Fi or cellular, such as
    // Ethernet, gives false.
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        else -> false
    }
}

/** Check if there is no Internet */
internal fun Context.checkNoInternet(): Boolean = !checkForInternet()

/**
 * This extension allows to convert density-independent pixels (dp) **to** raw pixels (px).
 *
 * @return The calculated px as Int value
 *
 * @see Context
 */
internal fun Context.dpToPx(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

/**
 * [Context.getApplicationContext] cast to [Application], or `null` if it is not one.
 */
internal inline val Context.application get() = applicationContext as? Application

/**
 * The [Activity] behind this context, unwrapping a [ContextThemeWrapper] if needed.
 */
internal inline val Context.hostActivity: Activity? get() = when (this) {
    is Activity -> this
    is ContextThemeWrapper -> baseContext as? Activity
    else -> this as? Activity
}

/** Class name of this package's launcher activity, or `null` if there is none. */
internal val Context.launcherActivityClassName: String?
    get() {
        val intent = Intent()
            .apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        // Launcher activities of other installed apps also match this intent, so the list is
        // filtered to this package. If several match, the first one wins.
        return intent.resolveAllActivities(this).find {
            it.activityInfo.packageName == packageName
        }?.activityInfo?.name
    }

/**
 * @return theme background color of window's current color scheme.
 */
internal val Context.themeAttributeWindowBackground: Int?
    inline get() {
        val typedValue = TypedValue()
        // With resolveRefs set to true, a reference to a color resource comes back as an inline
        // color in data.
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)
        // For a color type, data already holds the ARGB value. Otherwise the attribute names a
        // drawable, and only a plain ColorDrawable yields a color. Anything else gives null.
        return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
            typedValue.data
        else (ContextCompat.getDrawable(this, typedValue.resourceId) as? ColorDrawable)?.color
    }

/**
 * @return whether we're running in process where the application is defined.
 */
internal fun Context.isRunningInMainProcess(): Boolean {
    val pid = Process.myPid()
    // Secondary processes share the package but have their own names, so both pid and name must
    // match. No service or an empty list gives false.
    return (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.runningAppProcesses
        ?.takeUnless { it.isNullOrEmpty() }
        ?.any { it.pid == pid && it.processName.equals(packageName, ignoreCase = true) }
        ?: false
}

/**
 * @return whether the device supports WebView and [CookieManager] can be obtained.
 */
internal fun Context.isWebViewAvailable(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
        && runCatching { CookieManager.getInstance() }.isSuccess
