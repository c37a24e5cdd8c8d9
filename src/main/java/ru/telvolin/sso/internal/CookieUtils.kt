/*
 * Writes to the shared WebView cookie store. It can split a header string into single cookies and
 * store each one, build the default set of auth-host session cookies, or expire a named cookie by
 * overwriting it.
 */
package ru.telvolin.sso.internal

import android.webkit.CookieManager

internal object CookieUtils {

    fun setCookiesFromHeader(baseUrl: String, setCookieHeader: String) {
        val cookieManager = CookieManager.getInstance()
        // Each piece between "; " separators is stored as its own cookie, with Path=/, Secure and
        // HttpOnly added to it; blank pieces are dropped, so an empty header stores nothing.
        val cookies = setCookieHeader.split("; ").toMutableList().apply {
            removeAll { it.isBlank() }
        }
        cookies.forEach { cookie ->
            cookieManager.setCookie(baseUrl, "$cookie; Path=/; Secure; HttpOnly")
        }
        cookieManager.flush()
    }

    fun defaultCookies(): Set<SSOCookie> {
        val baseUrl = "https://${SsoServiceLocator.authHost}"
        return setOf(
            SSOCookie("MTSWebSSO",           baseUrl),
            SSOCookie(       "MTSWebSSO",           baseUrl, ".telvolin.ru", "/amserver"),
            SSOCookie("MTSWebSSOPersistent", baseUrl),
            SSOCookie("authId",              baseUrl)
        )
    }

    // Writes the cookie with an empty value and an expiry date in the past, so it gets dropped.
    fun setSessionCookie(
        cookieManager: CookieManager,
        name: String,
        url: String,
        path: String?,
        domain: String?
    ) {
        val fields = buildList {
            add("$name=")
            domain?.let { add("domain=$it") }
            path?.let { add("path=$it") }
            add("expires=Thu, 01 Jan 1970 00:00:00 GMT")
        }
        cookieManager.setCookie(url, fields.joinToString("; "))
    }
}
