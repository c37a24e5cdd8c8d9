package ru.telvolin.sso.internal

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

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

    /**
     * SHA-256 of the package's first signing certificate as upper-case hex, or null when it has none;
     * throws NameNotFoundException when the package is not installed.
     */
    @Suppress("DEPRECATION")
    fun getPackageSignature(context: Context, packageName: String): String? {
        val signature = context.packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
