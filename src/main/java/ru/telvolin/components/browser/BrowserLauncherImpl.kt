package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Open website/url in Chrome Tabs if a browser supporting them is found and start the passed intent otherwise.
 */
class BrowserLauncherImpl(val context: Context) : BrowserLauncher {

    /**
     * Launch by the url found by [BrowserLauncher.EXTRA_URL] inside passed [intent].
     *
     * Launch logic:
     * 1) First approach: [CustomTabsIntent].
     * A browser supporting Custom Tabs is searched for through [CustomTabHelper.getCustomTabsPackage].
     * 2) Second approach: the passed [intent].
     * It is started if it can be resolved.
     */
    override fun launch(intent: Intent) {
        // An intent without the url extra is dropped silently: neither Custom Tabs nor the intent
        // itself is started.
        val url = intent.getStringExtra(BrowserLauncher.EXTRA_URL) ?: return
        val customTabsPackage = CustomTabHelper.getCustomTabsPackage(context)
        if (customTabsPackage != null) {
            launchChromeTabs(context, url, customTabsPackage)
        } else {
            launchWebView(context, intent)
        }
    }

    override fun launch(intent: Intent, preferChromeTabs: Boolean) {
        // With preferChromeTabs false, the passed intent is started directly even if a Custom Tabs
        // browser exists.
        if (preferChromeTabs) {
            launch(intent)
        } else {
            launchWebView(context, intent)
        }
    }

    private fun launchChromeTabs(context: Context, url: String, customTabsPackageName: String) {
        with(CustomTabsIntent.Builder()) {
            customizeChromeTabs(this)
            val customTabsIntent = build()

            customTabsIntent.intent.apply {
                // Pinning the package keeps launchUrl from offering a browser chooser. NEW_TASK
                // lets a non-activity context start it. Assigning flags replaces any flags set by
                // build().
                `package` = customTabsPackageName
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    private fun launchWebView(context: Context, intent: Intent) {
        // Resolving first avoids ActivityNotFoundException from startActivity; an unresolvable
        // intent is only logged.
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent)
        } else {
            Log.e(this::class.simpleName, "Can't resolve intent to start WebView")
        }
    }

    private fun customizeChromeTabs(builder: CustomTabsIntent.Builder) {
        builder.apply {
            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            setUrlBarHidingEnabled(true)
            setShowTitle(false)
        }
    }
}
