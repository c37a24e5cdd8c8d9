/*
 * Wraps a URI that is neither a network URL nor an eco-system or known third-party scheme. The
 * create method returns null for other URIs and for any parse error.
 */
package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import android.webkit.URLUtil

import java.util.Locale

import ru.telvolin.push.data.domain.web.ecoSystemSchemes
import ru.telvolin.push.data.domain.web.thirdPartySchemes

class CustomUri private constructor(uri: Uri) : PushUri(uri) {

    companion object {

        fun create(rawUri: String): CustomUri? {
            return runCatching {
                val uri = Uri.parse(rawUri)
                if (isCustomScheme(uri)) CustomUri(uri) else null
            }.getOrNull()
        }

        /**
         * A schemeless non-network string, such as "foo/bar", fails both scheme checks and so
         * becomes a CustomUri.
         */
        private fun isCustomScheme(uri: Uri): Boolean =
            URLUtil.isNetworkUrl(uri.toString()).not() && isEcoSystemDeepLink(uri).not() && isKnownThirdPartyScheme(uri).not()

        /**
         * Возвращает True, если схема URI соответствует схемам deeplink-ссылок экосистемы
         */
        private fun isEcoSystemDeepLink(uri: Uri): Boolean {
            val scheme = uri.scheme ?: return false
            // The scheme is lowercased with Locale.ROOT, so "VK" and "vk" look up the same key.
            return ecoSystemSchemes.keys.contains(scheme.lowercase(Locale.ROOT))
        }

        /**
         * Возвращает True, если схема URI соответствует схемам ссылок сторонних приложений-партнёров
         */
        private fun isKnownThirdPartyScheme(uri: Uri): Boolean {
            val scheme = uri.scheme ?: return false
            return thirdPartySchemes.keys.contains(scheme.lowercase(Locale.ROOT))
        }
    }
}
