/*
 * Lazily lists the other installed packages that declare the SSO authenticator service, along with
 * each one's SDK version and app label.
 */
package ru.telvolin.sso.internal

import android.content.Context
import android.content.pm.PackageManager

/**
 * Scans device for installed MTS SSO SDK packages.
 * The result is computed lazily on first access.
 */
class InstalledSdkScanner(
    private val context: Context,
    dispatchers: CoroutineDispatchers
) {

    /**
     * The scan runs once, on first read, so packages installed later are not picked up by this
     * instance.
     */
    val installedSdks: List<SdkInfo> by lazy { scanInstalledSdks() }

    private fun scanInstalledSdks(): List<SdkInfo> {
        val sdkList = mutableListOf<SdkInfo>()

        val packages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA or PackageManager.GET_SERVICES)

        for (pkg in packages) {

            // Skips the host app itself.
            if (pkg.packageName == context.packageName) continue

            // A package with null services counts as no match, and the service name check ignores
            // case.
            val isMTSSDK = pkg.services?.any {
                it.name.contains("ru.telvolin.sso.authenticator.MtsAuthService", ignoreCase = true)
            } == true
            if (isMTSSDK) {
                val app = context.packageManager.getApplicationInfo(pkg.packageName, PackageManager.GET_META_DATA)
                // Falls back to 1.0.0 when the package has no metadata or no version entry.
                val version = app.metaData?.get("ru.telvolin.sso.SDK_VERSION")?.toString() ?: "1.0.0"
                sdkList.add(SdkInfo(pkg.packageName, version, PackageUtils.getAppLabel(context, pkg.packageName)))
            }
        }

        return sdkList
    }
}
