/*
 * Models failures seen while a WebView loads content as a sealed hierarchy and builds them from
 * WebView callbacks. The companion's factories turn a generic resource error, an HTTP response or
 * an SSL error into a subtype carrying the target Uri, a numeric code and a description that
 * embeds the Uri's hash().hex form rather than the Uri itself. Timeout and token errors are made
 * without any request. The asBrowserState extension then maps every subtype onto one of three
 * BrowserState.Error values.
 */
package ru.telvolin.push.data.domain.web

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewFeature
import ru.telvolin.push.utils.NetworkHelper
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.hex

sealed class WebError {

    abstract val target: Uri
    abstract val code: Int
    abstract val description: String

    data class Timeout(
        override val target: Uri,
        override val code: Int,
        override val description: String
    ) : WebError()

    data class Token(
        override val target: Uri,
        override val code: Int,
        override val description: String
    ) : WebError()

    /**
     * asBrowserState matches on Network itself, so Connectivity and any other subtype of it map to
     * the network error state.
     */
    sealed class Network : WebError()

    data class Connectivity(
        override val target: Uri,
        override val code: Int,
        override val description: String
    ) : Network()

    data class Http(
        override val target: Uri,
        override val code: Int,
        override val description: String
    ) : WebError()

    data class Ssl(
        override val target: Uri,
        override val code: Int,
        override val description: String,
        val handler: SslErrorHandler?
    ) : WebError()

    companion object {

        private const val TIMEOUT_ERROR_PREFIX = "Service timed out"
        private const val HTTP_ERROR_PREFIX = "HTTP error occurred while loading a resource"
        private const val INTERNET_ERROR_PREFIX = "Network error occurred while loading a resource"
        private const val SSL_ERROR_PREFIX = "SSL error occurred while loading a resource"
        private const val TOKEN_ERROR_PREFIX = "No SSO tokens provided"

        /**
         * Timeout and token errors are not tied to a request, so they carry Uri.EMPTY and fixed
         * codes, 404 here and 401 for tokens.
         */
        fun createTimeoutError(): Timeout =
            Timeout(target = Uri.EMPTY, code = 404, description = TIMEOUT_ERROR_PREFIX)

        fun createTokenError(): Token =
            Token(target = Uri.EMPTY, code = 401, description = TOKEN_ERROR_PREFIX)

        /**
         * The when has no else branch, so a new WebError subtype must get a branch here to
         * compile. Token, Http and Ssl all collapse to Service.
         */
        internal val WebError.asBrowserState: BrowserState.Error
            get() = when (this) {
                is Token -> BrowserState.Error.Service
                is Timeout -> BrowserState.Error.Timeout
                is Network -> BrowserState.Error.Network
                is Http -> BrowserState.Error.Service
                is Ssl -> BrowserState.Error.Service
            }

        // Reports an HTTP error while the device is online, otherwise a connectivity error
        fun parseError(
            context: Context,
            request: WebResourceRequest,
            error: WebResourceErrorCompat
        ): WebError {
            // errorCode is read only where the WebView reports the feature, and -1 stands for an
            // unknown code.
            val code = if (WebViewFeature.isFeatureSupported(
                    WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE
                )
            ) {
                error.errorCode
            } else {
                -1
            }

            // Falls back to an empty description when the feature is unsupported, so the message
            // then ends in "Code -1: ".
            val description: CharSequence = if (WebViewFeature.isFeatureSupported(
                    WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION
                )
            ) {
                error.description
            } else {
                ""
            }

            // Online state is checked at parse time. For example, code -2 while offline yields
            // Connectivity, which asBrowserState maps to the network state rather than Service.
            return if (NetworkHelper.isDeviceOnline(context)) {
                Http(
                    target = request.url,
                    code = code,
                    description = "$HTTP_ERROR_PREFIX '${request.url.hash().hex}'. Code $code: $description"
                )
            } else {
                Connectivity(
                    target = request.url,
                    code = code,
                    description = "$INTERNET_ERROR_PREFIX '${request.url.hash().hex}'. Code $code: $description"
                )
            }
        }

        /**
         * The Triple is unpacked by position: component1 is the status code, component2 the reason
         * phrase and component3 the url. A 503 with "Service Unavailable" gives code 503 and a
         * description ending "Code 503: Service Unavailable".
         */
        fun parseHttpError(request: WebResourceRequest, response: WebResourceResponse): Http =
            response.run {
                Triple(statusCode, reasonPhrase, request.url)
            }.run {
                Http(
                    target = component3(),
                    code = component1(),
                    description = "$HTTP_ERROR_PREFIX '${component3().hash().hex}'. Code ${component1()}: ${component2()}"
                )
            }

        /**
         * Any exception from parsing or hashing the url yields an Ssl with an empty target, code
         * -1, an empty description and no handler, so the caller cannot proceed or cancel through
         * it.
         */
        fun parseSslError(error: SslError, handler: SslErrorHandler): Ssl =
            runCatching {
                Ssl(
                    target = Uri.parse(error.url),
                    code = error.primaryError,
                    description = "$SSL_ERROR_PREFIX '${Uri.parse(error.url).hash().hex}'. Code ${error.primaryError}: ${error.certificate}",
                    handler = handler
                )
            }.getOrNull() ?: Ssl(target = Uri.EMPTY, code = -1, description = "", handler = null)
    }
}
