package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import androidx.core.net.toUri
import java.util.Locale

/**
 * market-ссылки вида 'market://details?id=<package>' и 'market://launch?id=<package>'.
 */
class MarketUri private constructor(uri: Uri, val packageName: String) : PushUri(uri) {

    companion object {
        private const val PARAM_ID = "id"

        /**
         * The whole lowercased raw string must match, so "id" must be the first query parameter
         * and must be non-empty.
         */
        private val matcherMarketUri = Regex("^market://(details|launch)\\?id=.+")

        private val String.isMarketUri
            get() = matcherMarketUri.matches(lowercase(Locale.ROOT))

        fun create(rawUri: String) = runCatching {
            rawUri.toUri().let { marketUri ->
                when (rawUri.isMarketUri) {
                    false -> null
                    // The package name is read from the original string, not the lowercased one,
                    // so its case is kept. A null parameter makes create return null.
                    true -> marketUri.getQueryParameter(PARAM_ID)?.let { packageName ->
                        MarketUri(marketUri, packageName)
                    }
                }
            }
        }.getOrNull()

        /**
         * No check is done on packageName, and it is inserted without encoding.
         */
        fun createWithPackage(packageName: String): MarketUri {
            val marketUri = "market://details?id=$packageName".toUri()
            return MarketUri(marketUri, packageName)
        }
    }
}
