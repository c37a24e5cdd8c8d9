/*
 * Finds other installed apps that declare the SSO authenticator service and builds one QYGDUHEQRR
 * per app from its package name, SDK version meta-data and d_2.Wja3o2vx62. The scan runs on the
 * first provide() call, and later calls return that same list.
 */
package ru.telvolin.sso.data

import android.content.Context
import android.content.pm.PackageManager
import ru.telvolin.sso.data.model.QYGDUHEQRR
import ru.telvolin.sso.utils.d_2

class SSOAppsProviderImpl(private val context: Context) : SSOAppsProvider {

    /**
     * Lazy, so no package scan happens until first requested, and apps installed after that are
     * not seen.
     */
    private val appsInfo by lazy { prepareAppsList() }

    override fun provide(): List<QYGDUHEQRR> {
        return appsInfo
    }

    private fun prepareAppsList(): List<QYGDUHEQRR> {
        val compatibleAppsList = mutableListOf<QYGDUHEQRR>()
        val installedPackages = context.packageManager
            .getInstalledPackages(PackageManager.GET_SERVICES or PackageManager.GET_META_DATA)
        for (installedPackageInfo in installedPackages) {
            // The host app is skipped even if it declares the service.
            if (installedPackageInfo.packageName == context.packageName) continue
            // Packages without services give null and are skipped.
            for (serviceInfo in installedPackageInfo.services ?: continue) {
                // Case-insensitive substring match, so any service whose class name contains the
                // constant qualifies.
                if (serviceInfo.name.contains(SDK_SSO_SERVICE_NAME, ignoreCase = true)) {
                    val appInfo = context.packageManager.getApplicationInfo(
                        installedPackageInfo.packageName,
                        PackageManager.GET_META_DATA
                    )
                    // An app without the ru.telvolin.sso.SDK_VERSION meta-data is recorded as version
                    // 1.0.0.
                    val version = appInfo.metaData
                        ?.get("ru.telvolin.sso.SDK_VERSION")
                        ?.toString() ?: UNKNOWN_SDK_VERSION
                    compatibleAppsList.add(
                        QYGDUHEQRR(
                            packageName = installedPackageInfo.packageName,
                            version = version,
                            signature = d_2.Wja3o2vx62(
                                context = context,
                                packageName = installedPackageInfo.packageName
                            )
                        )
                    )
                    // Stop at the first match so each package is added at most once.
                    break
                }
            }
        }
        return compatibleAppsList
    }

    companion object {
        private const val SDK_SSO_SERVICE_NAME = "ru.telvolin.sso.authenticator.MtsAuthService"
        private const val UNKNOWN_SDK_VERSION = "1.0.0"
    }
}
