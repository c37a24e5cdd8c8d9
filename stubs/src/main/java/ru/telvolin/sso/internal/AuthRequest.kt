// Stand-in for the sign-in SDK's missing internal AuthRequest.
package ru.telvolin.sso.internal

import android.net.Uri

/** One authorization request of the web sign-in form; url() is the authorize address it opens, or loginUrl when set. */
data class AuthRequest(
    val clientId: String,
    val domain: String? = null,
    val redirectUrl: String,
    val scopes: List<String>,
    val theme: String? = null,
    val state: String? = null,
    val msisdn: String? = null,
    val mode: String? = null,
    val lang: String? = null,
    val service: String? = null,
    val tid: String? = null,
    val presetId: String? = null,
    val analyticsId: String? = null,
    val isAuthWithOptionalIdt: Boolean = false,
    val idtToken: String? = null,
) {
    /** A ready login address (a deep link) that replaces the built one. */
    var loginUrl: String? = null

    fun url(): String = loginUrl ?: Uri.Builder().run {
        scheme("https")
        authority(domain ?: SsoServiceLocator.authHost)
        (SsoServiceLocator.hostNames ?: SsoConstants.SSO_PATH_SEGMENTS).forEach(::appendPath)
        appendQueryParameter("client_id", clientId)
        appendQueryParameter("redirect_uri", redirectUrl)
        appendQueryParameter("response_type", "code")
        appendQueryParameter("scope", scopes.joinToString(" "))
        listOf(
            "state" to state, "theme" to theme, "login_hint" to msisdn, "mode" to mode, "lang" to lang,
            "service" to service, "tid" to tid, "preset_id" to presetId, "analytics_id" to analyticsId,
            "idt_token_hint" to idtToken,
        ).forEach { (key, value) -> if (value != null) appendQueryParameter(key, value) }
        if (isAuthWithOptionalIdt) appendQueryParameter("idt_optional", "true")
        build().toString()
    }
}
