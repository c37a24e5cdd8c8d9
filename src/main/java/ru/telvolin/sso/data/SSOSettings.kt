/*
 * Serializable bundle of login parameters: client id, redirect URL, scopes and state are required,
 * and every other field defaults to null, CLEAR_ONLY_SSO_COOKIES or false. Each field's type is
 * itself serializable, including FormTheme and the cookie policy enum.
 */
package ru.telvolin.sso.data

import java.io.Serializable

class SSOSettings(
    val clientId: String,
    val redirectUrl: String,
    val scopes: Array<String>,
    val state: String,
    val theme: FormTheme? = null,
    val cookiePolicy: SSOCookiePolicy = SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES,
    val mode: String? = null,
    val language: String? = null,
    val service: String? = null,
    val tid: String? = null,
    val presetId: String? = null,
    val isIdtTokenOptional: Boolean = false,
) : Serializable {

    companion object {
        @Suppress("NON_PUBLIC_MEMBER_FROM_INLINE")
        private const val serialVersionUID: Long = 1
    }
}
