/*
 * Recognises http(s) links whose lowercased host is a key of ecoSystemAuthorities or ends in
 * '.vendor.example', and wraps them with an optional nested link. When the last path segment is
 * 'deeplink', the decoded 'url' query value is passed to PushUri.create. That chain falls back to
 * UnknownUri, so embeddedUri is set whenever the parameter exists. Any exception inside create
 * yields null.
 */
package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toUri
import java.util.Locale
import ru.telvolin.push.data.domain.web.ecoSystemAuthorities

/**
 * web-ссылки из [ecoSystemAuthorities].
 */
class EcoSystemWebLink private constructor(
    uri: Uri,
    val embeddedUri: PushUri? = null
): PushUri(uri) {

    companion object {
        private const val PATH_DEEPLINK = "deeplink"
        private const val PARAM_URL = "url"
        fun create(rawUri: String) = runCatching {
            rawUri.toUri().let { link->
                when {
                    link.isEcoSystemUri -> {
                        when (val embedded = link.embeddedDeeplink) {
                            null -> EcoSystemWebLink(link)
                            else -> EcoSystemWebLink(link, PushUri.create(embedded.toString()))
                        }
                    }
                    else -> null
                }
            }
        }.getOrNull()

        private val Uri.isEcoSystemUri: Boolean
        get() = host?.lowercase(Locale.ROOT)?.let { eco->
            when {
                URLUtil.isNetworkUrl(toString()) && (ecoSystemAuthorities[eco] != null || eco.endsWith(".vendor.example", true)) -> true
                else -> false
            }
        } ?: false

        private val Uri.embeddedDeeplink
        get() = when {
            lastPathSegment?.equals(PATH_DEEPLINK, true) == true -> getQueryParameter(PARAM_URL)?.toUri()
            else -> null
        }
    }
}
