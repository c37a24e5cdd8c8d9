/*
 * Decides how a WebView navigation is handled and gives subclasses helpers to launch external
 * apps. shouldOverrideLoading wraps a URL in a PushUri, logs it, then passes it to one of ten
 * abstract handle* methods chosen by the URI's concrete type. Subclasses use the helpers: the
 * isAppStarted variants resolve a VIEW intent with the package manager and launch it unless the
 * default handler is a Chrome activity, a browser, or the system "android" package.
 * isGooglePlayAppStarted opens the store app. The Google Play redirect helpers build a store web
 * URL from the package name that UriHelper extracts.
 */
package ru.telvolin.push.data.domain.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.uri.ChromeUri
import ru.telvolin.push.data.domain.web.uri.CustomUri
import ru.telvolin.push.data.domain.web.uri.EcoSystemDeepLink
import ru.telvolin.push.data.domain.web.uri.EcoSystemWebLink
import ru.telvolin.push.data.domain.web.uri.LoginUri
import ru.telvolin.push.data.domain.web.uri.MarketUri
import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.OnelinkUri
import ru.telvolin.push.data.domain.web.uri.PushUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.data.domain.web.uri.UnknownUri
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.NetworkHelper
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash

/**
 * overrideListener is optional and defaults to null, so subclasses must allow for its absence.
 */
abstract class OverrideAssistant(val overrideListener: OverrideListener? = null) {

    // Matches activity class names of Chrome builds (e.g. com.google.android.apps.chrome.*)
    private val matcherChrome = "^(org|com)\\.(.)+\\.chrome\\.(.)+".toRegex()

    /**
     * simpleName is null for anonymous subclasses, so the fixed fallback keeps log lines prefixed.
     */
    val tag: String
        get() = this::class.simpleName ?: "OverrideAssistant"

    fun log(message: String, pushUri: PushUri) {
        // Logs the hex of the URI hash next to the URI itself, so entries for the same link share
        // a short key.
        Logging.d("${tag}.$message ${pushUri.uri.hash().hex} ${pushUri.uri}")
    }

    fun isAppStarted(
        intent: Intent,
        context: Context
    ): Boolean {
        // Any Throwable from resolving or launching, such as a missing activity, ends in false.
        return try {
            val resolveActivity = intent.resolveActivity(context.packageManager)

            // The regex must match the whole class name, so a default handler such as
            // com.google.android.apps.chrome.Main is refused and false is returned.
            if (resolveActivity != null && !matcherChrome.matches(resolveActivity.className)) {
                // Both the target and the chooser get NEW_TASK, which Android requires when
                // starting an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        context.resources.getString(R.string.chooser_title)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
                // Returns from inside the try; the trailing false is reached only when nothing
                // resolved or Chrome was the default.
                return true
            }
            false
        } catch (e: Throwable) {
            false
        }
    }

    fun isGooglePlayAppStarted(
        url: Uri,
        context: Context
    ): Boolean {
        // Without an ecosystem package name the store is never opened.
        val packageName = UriHelper.resolveEcoSystemPackageName(url) ?: return false
        return isGooglePlayAppStarted(MarketUri.createWithPackage(packageName), context)
    }

    fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        // PushUri.create picks the subtype that shouldOverrideLoading dispatches on.
        return shouldOverrideLoading(view, PushUri.create(url.toString()))
    }

    fun isAppStarted(
        url: Uri,
        context: Context,
        packageName: String? = null
    ) = try {
        // getAppIntent returns null for browser or system-resolver targets; the catch turns any
        // resulting or launch failure into false.
        context.startActivity(getAppIntent(url, context, packageName))
        true
    } catch (ignore: Throwable) {
        false
    }

    fun isGooglePlayAppStarted(
        marketUri: MarketUri,
        context: Context
    ): Boolean {
        return Intent(Intent.ACTION_VIEW).apply {
            data = marketUri.uri
            // NO_HISTORY keeps the store off the back stack, and NEW_DOCUMENT opens it as its own
            // recents entry.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }.let { intent ->
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        }
    }

    fun shouldOverrideLoading(view: WebView, pushUri: PushUri): Boolean {
        log("shouldOverrideLoading", pushUri)
        // The when has no else branch, so PushUri must be sealed; a new subtype needs a branch
        // here and a matching abstract handler.
        return when (pushUri) {
            is LoginUri -> handleLoginUri(view, pushUri)
            is EcoSystemWebLink -> handleEcoSystemWebLink(view, pushUri)
            is EcoSystemDeepLink -> handleEcoSystemDeepLink(view, pushUri)
            is OnelinkUri -> handleOnelinkUri(view, pushUri)
            is ChromeUri -> handleChromeUri(view, pushUri)
            is MarketUri -> handleMarketUri(view, pushUri)
            is CustomUri -> handleCustomUri(view, pushUri)
            is NspkUri -> handleNspkUri(view, pushUri)
            is UmsPayUri -> handleUmsPayUri(view, pushUri)
            is UnknownUri -> handleUnknownUri(view, pushUri)
        }
    }

    private fun getAppIntent(
        url: Uri,
        context: Context,
        packageName: String? = null
    ): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, url).apply {
            // With a package set, only that app can resolve the intent.
            packageName?.let { setPackage(it) }
        }
        val resolveActivity = intent.resolveActivity(context.packageManager)

        if (resolveActivity != null) {
            // The installed-browser lookup runs only for http(s) URLs; other schemes can never be
            // rejected as browser targets.
            val browsers = if (URLUtil.isNetworkUrl(url.toString())) {
                NetworkHelper.getInstalledBrowsers(context)
            } else {
                emptySet()
            }

            // A result in package "android" is the system resolver, shown when several apps match
            // with no default. An https link whose default is an installed browser also gives
            // null, so the WebView keeps such links.
            return if (!resolveActivity.packageName.equals(
                    "android",
                    ignoreCase = true
                ) && !browsers.contains(resolveActivity.packageName.lowercase())
            ) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent
            } else {
                null
            }
        }
        return null
    }

    @Deprecated("Deprecated in SDK")
    private fun getChooserActivityIntent(
        url: Uri,
        context: Context,
        action: String = Intent.ACTION_VIEW,
        packageName: String? = null
    ): Intent? {
        val intent = Intent(action).apply { data = url }.also {
            if (packageName != null) it.setPackage(packageName)
        }

        // The chooser is built before the resolution check but is returned only if the plain
        // intent resolves.
        val chooser =
            Intent.createChooser(intent, context.resources.getString(R.string.chooser_title))

        return if (intent.resolveActivity(context.packageManager) != null) {
            chooser.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } else {
            null
        }
    }

    private fun getChromeIntent(
        url: Uri,
        context: Context,
        action: String = Intent.ACTION_VIEW
    ): Intent? {
        val baseIntent = Intent(action).apply { data = url }

        // This is the reverse of the Intent-based isAppStarted: a chooser comes back only when the
        // default handler is a Chrome activity.
        return baseIntent.resolveActivity(context.packageManager)
            ?.let { resolveActivity ->
                when {
                    matcherChrome.matches(resolveActivity.className) -> Intent.createChooser(
                        baseIntent,
                        context.resources.getString(R.string.chooser_title)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    else -> null
                }
            }
    }

    abstract fun handleChromeUri(view: WebView, chromeUri: ChromeUri): Boolean

    abstract fun handleCustomUri(view: WebView, customUri: CustomUri): Boolean

    abstract fun handleEcoSystemDeepLink(view: WebView, deeplink: EcoSystemDeepLink): Boolean

    abstract fun handleEcoSystemWebLink(view: WebView, webLink: EcoSystemWebLink): Boolean

    abstract fun handleLoginUri(view: WebView, loginUri: LoginUri): Boolean

    abstract fun handleMarketUri(view: WebView, marketUri: MarketUri): Boolean

    abstract fun handleNspkUri(view: WebView, nspkUri: NspkUri): Boolean

    abstract fun handleOnelinkUri(view: WebView, onelinkUri: OnelinkUri): Boolean

    abstract fun handleUmsPayUri(view: WebView, umsPayUri: UmsPayUri): Boolean

    abstract fun handleUnknownUri(view: WebView, unknownUri: UnknownUri): Boolean

    @Deprecated("Deprecated in SDK")
    fun isChromeStarted(chromeUri: ChromeUri, context: Context) = try {
        // The Chrome URI's embedded target and action, not the wrapper, decide what is launched.
        val uri = Uri.parse(chromeUri.embeddedUri)
        val chromeIntent = getChromeIntent(uri, context, chromeUri.action)
        chromeIntent?.let { context.startActivity(it) }
        // True only if a Chrome chooser existed and startActivity did not throw.
        chromeIntent != null
    } catch (t: Throwable) {
        false
    }

    fun isRedirectedToGooglePlayWeb(
        url: Uri,
        webView: WebView
    ): Boolean {
        val packageName = UriHelper.resolveEcoSystemPackageName(url)
        // Loads the store page inside the same WebView rather than leaving the app; true means the
        // navigation was replaced.
        return if (packageName != null) {
            loadGooglePlayUrl(webView, packageName)
            true
        } else {
            false
        }
    }

    private fun loadGooglePlayUrl(webView: WebView, packageName: String) {
        webView.loadUrl("https://play.google.com/store/apps/details?id=$packageName")
    }

    fun getRedirectToGooglePlay(url: Uri): String? {

        // Returns the same store URL that loadGooglePlayUrl loads, with the package name after
        // id=, or null when UriHelper finds no package.
        return UriHelper.resolveEcoSystemPackageName(url)?.let {
            "https://play.google.com/store/apps/details?id=${it}"
        }
    }

    /**
     * Callback for implementers that need to be told which URI a handler took over.
     */
    interface OverrideListener {
        fun onOverridden(url: Uri)
    }
}
