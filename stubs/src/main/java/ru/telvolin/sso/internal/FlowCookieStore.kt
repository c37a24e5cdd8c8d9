// Stand-in for the sign-in SDK's missing internal call-password cookie store (the web form's cookies kept while the user dials).
package ru.telvolin.sso.internal

/** The web form's cookies saved before a call-password dial, as one Set-Cookie style header. */
internal class FlowCookie(val accessToken: String)

internal fun CallPasswordStore.saveFlowCookie(url: String, cookie: String?) {
    prefs.edit().putString("pending_url", url).putString("pending_cookie", cookie).apply()
}

internal fun CallPasswordStore.loadSessions(): FlowCookie? = prefs.getString("pending_cookie", null)?.let(::FlowCookie)

internal fun CallPasswordStore.clearSession() {
    prefs.edit().remove("pending_url").remove("pending_cookie").apply()
}
