package ru.telvolin.push.data.domain.web.uri

import androidx.core.net.toUri

/**
 * Ссылка вида 'ums://pay?id=<id>'
 */
class UmsPayUri private constructor(val url: String): PushUri(url.toUri()) {

    companion object {

        /**
         * Case-sensitive, unlike the market and onelink checks. "id" must be first and non-empty.
         */
        private val umsPayMatcher = Regex("^ums://pay\\?id=.+")

        internal fun isUmsPayUri(rawUri: String) = umsPayMatcher.matches(rawUri)

        fun create(rawUri: String) = runCatching {
            when(isUmsPayUri(rawUri)) {
                true -> UmsPayUri(rawUri)
                else -> null
            }
        }.getOrNull()
    }
}
