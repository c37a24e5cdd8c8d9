package ru.telvolin.sso.internal

import android.content.Context
import android.content.pm.PackageManager

internal object PackageUtils {

    /**
     * The app's label, or null when the package is not installed.
     */
    fun getAppLabel(context: Context, packageName: String): String? = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
