/*
 * Turns a raw push link into a DeepLink naming the package and activity that should open it, or
 * null when nothing suitable is found. resolve parses the string into a PushUri subtype and
 * dispatches to one handler per type. Most handlers take the first activity the system resolves
 * for the URI; ecosystem links prefer an ecosystem or own-app activity and fall back to a package
 * name from UriHelper; market links pass through by package name. NSPK, login and UmsPay links
 * yield null.
 */
package ru.telvolin.push.utils

import android.content.Context
import ru.telvolin.push.data.domain.web.ecoSystemPackages
import ru.telvolin.push.data.domain.web.uri.ChromeUri
import ru.telvolin.push.data.domain.web.uri.CustomUri
import ru.telvolin.push.data.domain.web.uri.EcoSystemDeepLink
import ru.telvolin.push.data.domain.web.uri.EcoSystemWebLink
import ru.telvolin.push.data.domain.web.uri.MarketUri
import ru.telvolin.push.data.domain.web.uri.LoginUri
import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.data.domain.web.uri.OnelinkUri
import ru.telvolin.push.data.domain.web.uri.PushUri
import ru.telvolin.push.data.domain.web.uri.UnknownUri
import ru.telvolin.push.data.model.UriType.DeepLink
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.resolveAllActivities

internal object DeepLinkResolver {

    private const val TAG = "DeepLinkResolver"
    /**
     * Matches class names shaped like org.X.chrome.Y or com.X.chrome.Y, for example
     * com.example.chrome.Main; onelink and unknown links that resolve to such a class are
     * discarded.
     */
    private val matcherChrome = "^(org|com)\\.(.)+\\.chrome\\.(.)+".toRegex()

    fun resolve(rawUri: String, context: Context): DeepLink? {
        return try {
            return when (val pushUri = PushUri.create(rawUri)) {
                is EcoSystemWebLink -> handleEcoSystemUri(pushUri, context)
                is EcoSystemDeepLink -> handleEcoSystemDeepLink(pushUri, context)
                is OnelinkUri -> handleOnelinkUri(pushUri, context)
                is ChromeUri -> handleChromeUri(pushUri, context)
                is MarketUri -> handleMarketUri(pushUri, context)
                is CustomUri -> handleCustomUri(pushUri, context)
                is UnknownUri -> handleUnknownUri(pushUri, context)
                is NspkUri, is LoginUri, is UmsPayUri -> null
            }
        } catch (e: Throwable) {
            // Any throwable from parsing or resolution, errors included, is swallowed and reported
            // as no deep link.
            null
        }
    }

    private fun handleOnelinkUri(onelinkUri: OnelinkUri, context: Context): DeepLink? {
        return resolveDefaultComponent(onelinkUri, context)
            ?.takeUnless { matcherChrome.matches(it.activityClassName) }
    }

    private fun handleChromeUri(chromeUri: ChromeUri, context: Context): DeepLink? {
        return resolveDefaultComponent(chromeUri, context)
    }

    private fun handleMarketUri(marketUri: MarketUri, context: Context): DeepLink? {
        Logging.d("$TAG.handleMarketUri resolved")
        // No activity lookup is done; the class name is left empty so only the package identifies
        // the target.
        return DeepLink(
            marketUri.uri.toString(),
            marketUri.packageName,
            ""
        )
    }

    private fun handleCustomUri(customUri: CustomUri, context: Context): DeepLink? {
        return resolveDefaultComponent(customUri, context)
    }

    private fun handleUnknownUri(unknownUri: UnknownUri, context: Context): DeepLink? {
        return resolveDefaultComponent(unknownUri, context)
            ?.takeUnless { matcherChrome.matches(it.activityClassName) }
    }

    private fun resolveDefaultComponent(pushUri: PushUri, context: Context): DeepLink? {
        // Only the first candidate is used, so the result follows the order the system returns
        // activities in; null when nothing handles the URI.
        val resolved = pushUri.uri.resolveAllActivities(context).firstOrNull()
        if (resolved != null) {
            Logging.d("$TAG.resolveDefault resolved for ${pushUri::class.simpleName}")
            return DeepLink(
                pushUri.uri.toString(),
                resolved.activityInfo.packageName,
                resolved.activityInfo.name
            )
        }
        return null
    }

    private fun handleEcoSystemUri(ecoSystemWebLink: EcoSystemWebLink, context: Context): DeepLink? {
        // Only a web link whose embedded URI is itself an ecosystem deep link is handled; anything
        // else gives null.
        val deepLink = ecoSystemWebLink.embeddedUri as? EcoSystemDeepLink

        if (deepLink != null) {
            return handleEcoSystemDeepLink(deepLink, context)
        }
        return null
    }

    private fun handleEcoSystemDeepLink(deepLink: EcoSystemDeepLink, context: Context): DeepLink? {
        // Takes the first candidate whose package, lowercased, is in ecoSystemPackages or equals
        // this app's package ignoring case, so a browser or other handler earlier in the list is
        // skipped.
        val resolved = deepLink.uri.resolveAllActivities(context)
            .find {
                it.activityInfo.packageName.lowercase() in ecoSystemPackages ||
                        it.activityInfo.packageName.equals(context.packageName, ignoreCase = true)
            }

        return when {
            resolved != null -> {
                Logging.d("$TAG.handleEcoSystemDeepLink resolved to target activity")
                DeepLink(
                    deepLink.uri.toString(), resolved.activityInfo.packageName,
                    resolved.activityInfo.name
                )
            }
            else -> {
                // With no installed ecosystem handler, a package name is derived from the URI and
                // returned with an empty activity name; if none can be derived, the result is
                // null.
                val packageName = UriHelper.resolveEcoSystemPackageName(deepLink.uri)
                if (packageName != null) {
                    Logging.d("$TAG.handleEcoSystemDeepLink resolved to GooglePlay App")
                    DeepLink(
                        deepLink.uri.toString(), packageName,
                        ""
                    )
                } else {
                    null
                }
            }
        }
    }

}
