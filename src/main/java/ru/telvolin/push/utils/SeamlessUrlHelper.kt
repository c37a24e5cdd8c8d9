/*
 * Builds single-sign-on URLs around a redirect target. One form wraps the encoded redirect inside
 * a fixed login endpoint together with the access token. The other rebuilds the redirect itself
 * with id_token and an optional slave_id placed before its own query parameters. isEnrichable
 * decides whether a URL qualifies by matching its host against three domain patterns, excluding
 * the login host itself. When logging is enabled, the rebuilt URL also gets a trailing slash
 * before its query.
 */
package ru.telvolin.push.utils

import android.net.Uri
import ru.telvolin.push.sdk.PushSdk

internal class SeamlessUrlHelper {

    companion object {

        private const val enrichUrlPattern =
            "https://login.telecom.example/amserver/oauth2/sso?at=%AT%&redirect_uri=%REDIRECT%"
        private const val redirectUriPlaceholder = "%REDIRECT%"
        private const val accessTokenPlaceholder = "%AT%"

        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_SLAVE_ID = "slave_id"

        /**
         * Each pattern matches the bare domain or any chain of labels before it. A label is either
         * a single letter, or starts with a letter and ends with a letter or digit, with hyphens
         * allowed only in between.
         */
        private val regexMts = "^(([a-zA-Z]|[a-zA-Z][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*telecom\\.example\$".toRegex()
        private val regexBank = "^(([a-zA-Z]|[a-zA-Z][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*finance\\.example\$".toRegex()
        private val regexKion = "^(([a-zA-Z]|[a-zA-Z][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*media\\.example\$".toRegex()

        private val mtsDomains: List<Regex> = listOf(
            regexMts,
            regexBank,
            regexKion
        )

        /**
         * Inserts a trailing slash at the end of the path, before the query string,
         * when the url has query parameters. Applied only while logging is enabled.
         */
        private fun insertPathTrailingSlashDecorator(rawUri: String): String {
            if (!PushSdk.isLoggingEnabled) {
                return rawUri
            }
            val uri = Uri.parse(rawUri)
            val queryParamNames = uri.queryParameterNames
            return if (queryParamNames.isNotEmpty()) {
                // For example, …/a?x=1 becomes …/a/?x=1, while a path already ending in a slash is
                // returned unchanged.
                val rawUriWithoutQuery = rawUri.substringBefore("?")
                if (!rawUriWithoutQuery.endsWith("/")) {
                    val query = rawUri.substringAfter("?")
                    "$rawUriWithoutQuery/?$query"
                } else {
                    rawUri
                }
            } else {
                rawUri
            }
        }

        fun enrichWebUrlWithAccessToken(redirectUri: String, accessToken: String): String {
            // The token is substituted raw; the redirect uri is URL-encoded.
            return enrichUrlPattern
                .replace(accessTokenPlaceholder, accessToken)
                .replace(redirectUriPlaceholder, Uri.encode(redirectUri))
        }

        // Puts id_token and the optional slave_id first, then the query parameters of the redirect uri
        fun enrichWebUrlWithIdTokenHint(
            redirectUri: String,
            idToken: String,
            slaveId: String? = null
        ): String {
            val uri = Uri.parse(redirectUri)
            val queryParamsGroup = linkedMapOf<String, String>()
            // A linked map keeps insertion order. A redirect parameter named id_token or slave_id
            // overwrites the value but keeps its first position. Repeated redirect parameters
            // collapse to their first value.
            queryParamsGroup.put(KEY_ID_TOKEN, idToken)
            slaveId?.let {
                queryParamsGroup.put(KEY_SLAVE_ID, it)
            }
            uri.queryParameterNames.forEach {
                val queryParamValue = uri.getQueryParameter(it)
                if (queryParamValue != null) {
                    queryParamsGroup.put(it, queryParamValue)
                }
            }

            // Scheme, authority and path segments are copied from the parsed redirect, and its
            // fragment is not carried over.
            return with(
                Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
            ) {
                uri.pathSegments.forEach {
                    appendPath(it)
                }
                queryParamsGroup.forEach {
                    this.appendQueryParameter(it.key, it.value)
                }
                insertPathTrailingSlashDecorator(this.toString())
            }
        }

        fun isEnrichable(rawUri: String): Boolean {
            runCatching {
                val uri = Uri.parse(rawUri)
                // A URL without a host, such as a relative one, is not enrichable.
                val host = uri.host ?: return false
                return !host.equals("login.telecom.example", ignoreCase = true) &&
                        mtsDomains.any { it.matches(host) }
            }.onFailure {
                return false
            }
            return false
        }
    }

}
