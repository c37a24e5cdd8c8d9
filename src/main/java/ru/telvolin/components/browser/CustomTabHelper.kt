/*
 * Picks the installed browser package that should host a Custom Tab. Activities that handle a
 * browsable http VIEW intent are kept when their package also resolves the Custom Tabs connection
 * service. A lone candidate is returned as is; otherwise the first of four fixed Chrome package
 * names that is present wins, or else the result is null. Nothing is cached, so each call queries
 * the package manager again.
 */
package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsService

internal object CustomTabHelper {

    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"

    /**
     * Package couldn't be chosen arbitrary except next priority: [STABLE_PACKAGE] -> [BETA_PACKAGE] -> [DEV_PACKAGE] -> [LOCAL_PACKAGE]
     */
    fun getCustomTabsPackage(context: Context): String? {
        val customTabPackageNameList = mutableListOf<String>()
        val pm: PackageManager = context.packageManager
        val browserIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            // The intent is only queried and never started, so an http URI with an empty
            // scheme-specific part is enough to match browser filters.
            data = Uri.fromParts("http", "", null)
            addCategory(Intent.CATEGORY_BROWSABLE)
        }

        // API 33 and later take ResolveInfoFlags, while older versions use the deprecated int
        // overload; both pass no flags.
        val resolvedActivityList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(
                browserIntent,
                PackageManager.ResolveInfoFlags.of(0L)
            )
        } else {
            @Suppress("DEPRECATION")
            pm.queryIntentActivities(browserIntent, 0)
        }

        for (info: ResolveInfo in resolvedActivityList) {
            val serviceIntent = Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }
            val resolvedService: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                pm.resolveService(serviceIntent, 0)
            }
            if (resolvedService != null) {
                // Names are not deduplicated, so a package matched by two activities counts twice
                // and misses the single-candidate shortcut.
                customTabPackageNameList.add(info.activityInfo.packageName)
            }
        }

        return if (customTabPackageNameList.size == 1) {
            customTabPackageNameList.first()
        } else {
            // For example, Chrome beta plus a third-party browser returns the beta package, and
            // two candidates outside the four names return null.
            when {
                customTabPackageNameList.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
                customTabPackageNameList.contains(BETA_PACKAGE) -> BETA_PACKAGE
                customTabPackageNameList.contains(DEV_PACKAGE) -> DEV_PACKAGE
                customTabPackageNameList.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE
                else -> null
            }
        }
    }
}
