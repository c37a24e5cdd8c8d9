package ru.telvolin.push.data.domain.web.uri

import android.content.Intent
import android.net.Uri

import java.net.URLDecoder

class ChromeUri private constructor(val url: String, val params: Map<String, String>) : PushUri(Uri.parse(url)) {

    companion object {

        private val matcherChromeIntentScheme = "^intent://(.)+#Intent;(.)+;end(;)?$".toRegex()

        /**
         * Lookarounds capture only the text between "#Intent;" and ";end".
         */
        private val matcherChromeIntentSchemeParams = "(?<=(#Intent;)).*(?=;end(;)?)".toRegex()

        private const val CHROME_VALUE_DELIMITER = "="

        private const val CHROME_PARAMS_DELIMITER = ";"

        private const val CHROME_SCHEME = "scheme"

        private const val CHROME_ACTION = "action"

        private const val CHROME_PACKAGE = "package"

        private const val CHROME_CATEGORY = "category"

        private const val CHROME_FALLBACK_URL = "S.browser_fallback_url"

        private const val UTF_8_ENCODING = "UTF-8"

        /**
         * Считывает параметры переданной ссылки вида intent://foo/bar#Intent;p1=v1;p2=v2;p3=v3;p4=v4;end;
         *
         * Метод [getChromeIntentUriParams] возвращает Map в формате { p1=v1, p2=v2, p3=v3, p4=v4 }
         *
         * @param uri строка, содержащая ссылку вида intent://
         *
         * @return Map, содержащий все последовательно идущие пары параметров.
         * Т.к. параметры зачастую имеют вид action=android.intent.action.VIEW, то key=action, value=android.intent.action.VIEW
         *
         * Параметры, содержащие только ключ парсятся некорректно.
         *
         * Для ссылки intent://foo/bar#Intent;package;p2=v2;p3=v3;p4=v4;end; результат будет Map { p2=v2, p3=v3, p4=v4 }
         * (param1 не будет задан)
         */
        private fun getChromeIntentUriParams(uri: String): Map<String, String> {
            // Any failure gives an empty map.
            return runCatching {
                mutableMapOf<String, String>().apply {
                    matcherChromeIntentSchemeParams.find(uri)?.value?.split(CHROME_PARAMS_DELIMITER)?.forEach {
                        // значение может само содержать "=", поэтому делим только по первому
                        it.split(CHROME_VALUE_DELIMITER.toRegex(), 2).zipWithNext { previousWord, currentWord ->
                            put(previousWord, currentWord)
                        }
                    }
                }
            }.getOrElse { emptyMap() }
        }

        private fun isChromeIntentUri(uri: String): Boolean = uri.matches(matcherChromeIntentScheme)

        fun create(rawUri: String): ChromeUri? {
            // Text that does not match, or any exception, gives null.
            return runCatching { if (isChromeIntentUri(rawUri)) ChromeUri(rawUri, getChromeIntentUriParams(rawUri)) else null }.getOrNull()
        }
    }

    val action: String
        get() = params[CHROME_ACTION] ?: Intent.ACTION_VIEW

    val embeddedIntent: Intent?
        get() {
            val scheme = params[CHROME_SCHEME]

            val uri = Uri.parse(url)

            val ref = when {
                // Null is returned when the scheme or the host is missing.
                scheme.isNullOrEmpty() || uri.host.isNullOrEmpty() -> return null
                else -> {
                    uri.query?.let { "?$it" }.orEmpty()
                }
            }

            return Intent().apply {
                data = Uri.parse("$scheme://${uri.host}${uri.path}$ref")
                action = params[CHROME_ACTION] ?: Intent.ACTION_VIEW
                packageName?.let { setPackage(it) }
                params[CHROME_CATEGORY]?.let { addCategory(it) }
                // BROWSABLE is always added, next to any category from the link.
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
        }

    val embeddedUri: String?
        get() {
            val scheme = params[CHROME_SCHEME]

            val uri = Uri.parse(url)

            return when {
                // Like embeddedIntent, this needs both a scheme and a host. Otherwise it uses
                // the raw, undecoded fallback, then a market link built from the package, else
                // null.
                scheme.isNullOrEmpty() || uri.host.isNullOrEmpty() -> {
                    params[CHROME_FALLBACK_URL] ?: packageName?.let { "market://details?id=$it" }
                }
                else -> {
                    val ref = uri.query?.let { "?$it" }.orEmpty()
                    "$scheme://${uri.host}${uri.path}$ref"
                }
            }
        }

    val fallbackUrl: String?
        get() = params[CHROME_FALLBACK_URL]?.let { URLDecoder.decode(it, UTF_8_ENCODING) }

    val packageName: String?
        get() = params[CHROME_PACKAGE]
}
