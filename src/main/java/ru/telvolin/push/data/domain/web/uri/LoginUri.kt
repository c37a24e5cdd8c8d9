/*
 * Accepts only http(s) links whose host equals 'login.vendor.example', ignoring case, and passes
 * any decoded 'redirect_uri' value to PushUri.create to set embeddedUri. Such hosts also end in
 * '.vendor.example', so PushUri.create must try this type before EcoSystemWebLink; an exception
 * anywhere yields null.
 */
package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toUri

/**
 * web-ссылки страницы входа с 'внедренной' ссылкой в параметре 'redirect_uri'
 */
class LoginUri private constructor(
    uri: Uri,
    val embeddedUri: PushUri? = null
): PushUri(uri) {

    companion object {
        private const val AUTHORITY_LOGIN = "login.vendor.example"

        private const val PARAM_REDIRECT_URI = "redirect_uri"

        fun create(rawUri: String) = runCatching {
            rawUri.toUri().let { loginUri ->
                when (loginUri.isLoginUri) {
                    false -> null //не прошли 'фильтрацию'
                    true -> when (val redirectUri = loginUri.redirectUri) {
                        null -> LoginUri(loginUri) //в ссылке нет 'внедренной' ссылки
                        else -> LoginUri(loginUri, PushUri.create(redirectUri))
                    }
                }
            }
        }.getOrNull()

        private val Uri.isLoginUri: Boolean
        get() = when {
            // A null host compares as unequal, and subdomains such as 'a.login.vendor.example' do
            // not match.
            URLUtil.isNetworkUrl(toString()) && host.equals(AUTHORITY_LOGIN, true) -> true
            else -> false
        }

        private val Uri.redirectUri
        get() = getQueryParameter(PARAM_REDIRECT_URI)
    }
}
