/*
 * Sorts Uris into groups for deep-link handling by checking scheme, host and path against fixed
 * operator domains and regexes, with no state beyond the constants. The login checks require a
 * network URL on the login host; isLoginFormUri also requires the login-form path. The
 * notification-center checks lowercase the whole string before regex matching.
 * resolveEcoSystemPackageName maps a scheme through ecoSystemSchemes.
 */
package ru.telvolin.push.utils.deeplink

import android.net.Uri
import android.webkit.URLUtil
import ru.telvolin.push.data.domain.web.ecoSystemSchemes

object UriHelper {

    // Login form, NUI by pathSegments
    private const val PATH_LOGIN_FORM_LAST_SEGMENT = "NUI"

    // Login form, NUI by raw paths
    private const val PATH_LOGIN_FORM_1 = "/amserver/NUI/"
    /**
     * Both forms are accepted case-insensitively, with and without the trailing slash.
     */
    private const val PATH_LOGIN_FORM_2 = "/amserver/NUI"

    // All /service/messages or /messages uri посты (Legacy)
    private val matcherPathUncPost = Regex("^(/service)?/messages/([a-zA-Z0-9]{4,8}-){4}[a-zA-Z0-9]{12}")

    // Main Unified Notifications Center
    private val matcherUncMain = Regex("^https://(pc|pctest)\\.operator\\.example/?$")

    // Callback for auth
    private val matcherUncCallback = Regex("^https://(pc|pctest)\\.operator\\.example/callback\\?code=.+")

    // Any Unified Notifications Center uri
    private val matcherUncAny = Regex("^https://(pc|pctest)\\.operator\\.example([:/?#].*)?$")

    @Suppress("MaxLineLength")
    @Deprecated("Deprecated in SDK")
    private val matcherUncAuth = Regex("^https://(pc|pctest)\\.operator\\.example/login\\?mobile=true&roaming=(true|false)&theme=(light|dark|system)&picture=https://(.)+")

    /**
     * Both conditions must hold: "/amserver/NUI/" has last segment "NUI" and equals
     * PATH_LOGIN_FORM_1, so it passes; any exception yields false.
     */
    private fun isContainLoginFormPath(uri: Uri): Boolean {
        return runCatching {
            (uri.lastPathSegment?.equals(PATH_LOGIN_FORM_LAST_SEGMENT, true) ?: false)
                && ((uri.path?.equals(PATH_LOGIN_FORM_1, true) ?: false) || (uri.path?.equals(PATH_LOGIN_FORM_2, true) ?: false))
        }.getOrDefault(false)
    }

    fun isLoginUri(uri: Uri): Boolean {
        return URLUtil.isNetworkUrl(uri.toString())
            && uri.host.equals("login.operator.example", true)
    }

    fun isLoginFormUri(uri: Uri): Boolean {
        return URLUtil.isNetworkUrl(uri.toString())
            && uri.host.equals("login.operator.example", true)
            && isContainLoginFormPath(uri)
    }

    /**
     * After the host, only the end of the string or one of ":/?#" may follow, so
     * "pc.operator.example.net" fails.
     */
    fun isAnyUncUri(uri: Uri) = matcherUncAny.matches(uri.toString().lowercase())

    /**
     * A null host gives false; "a.media.example" passes, but "xoperator.example" fails because the
     * suffix needs the leading dot.
     */
    fun isAnyMtsUri(uri: Uri): Boolean {
        val uriHost = uri.host
        val result = uriHost != null && URLUtil.isNetworkUrl(uri.toString()) &&
            (uriHost.endsWith(".operator.example", true) || uriHost.equals("operator.example", true) ||
                uriHost.endsWith(".media.example", true) || uriHost.equals("media.example", true))

        return result
    }

    /**
     * The whole path must match, for example "/messages/abcd-abcd-abcd-abcd-abcdefghijkl".
     */
    fun isUncPostUri(uri: Uri): Boolean {
        return URLUtil.isNetworkUrl(uri.toString())
            && (uri.host.equals("pc.operator.example", true) || uri.host.equals("pctest.operator.example", true))
            && uri.path?.matches(matcherPathUncPost) ?: false
    }

    fun isAuthenticatedUncUri(uri: Uri) = uri.toString().lowercase().let {
        matcherUncAuth.matches(it) || matcherUncMain.matches(it)
    }

    /**
     * Returns null when the Uri has no scheme.
     */
    fun resolveEcoSystemPackageName(uri: Uri): String? {
        val scheme = uri.scheme
        return scheme?.let {
            ecoSystemSchemes[scheme]
        }
    }
}
