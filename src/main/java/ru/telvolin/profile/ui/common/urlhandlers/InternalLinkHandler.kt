/*
 * Opens links to configured internal pages after confirming the session. On a background executor
 * it checks the token endpoint, reads the access token, and opens the URI directly or through an
 * SSO URL carrying the token. Any failure along that path is logged, and the plain URI is opened
 * in a Custom Tab instead. canHandle matches a URI only when its host equals, or is a subdomain
 * of, a WebLink host and its path equals that link's path exactly.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.data.api.HttpServiceHolder
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.utils.BrowserLauncher
import ru.telvolin.profile.utils.ContextUtils
import ru.telvolin.profile.utils.SdkLogger
import java.net.HttpURLConnection
import java.util.concurrent.ExecutorService

internal class InternalLinkHandler(
    include: Set<WebLink>,
    private val exclude: Set<WebLink> = emptySet(),
    private val activity: Context,
    private val accessTokenSource: AccessTokenSource,
    private val executor: ExecutorService,
    private val validateTokenApi: HttpServiceHolder
) : ChainedUrlHandler() {

    private val internalHosts = include

    override fun doHandle(webView: WebView, uri: Uri): Boolean {
        // The work runs off the calling thread because validateToken makes a blocking HTTP
        // request. doHandle returns true at once, before the outcome is known.
        executor.execute {
            try {
                openInternal(uri)
            } catch (th: Throwable) {
                // Catching Throwable also covers the IllegalStateException thrown when the
                // validate-token URL is unset.
                SdkLogger.instance.e(TAG, th.message.toString(), th)
                BrowserLauncher.openCustomTab(activity, uri)
            }
        }
        return true
    }

    private fun openInternal(uri: Uri) {
        validateToken(uri)
        val token = getAccessToken(uri)
        if (!ContextUtils.openUriOrFallback(activity, uri) { buildAndLaunch(token, uri) }) {
            throw WebViewException(
                "[InternalLinkHandler] Can't launch $uri, application not found",
                failingUrl = uri.toString()
            )
        }
    }

    private fun buildAndLaunch(token: String, uri: Uri): Boolean {
        // Appends the token as at and the whole original URI as redirect_uri. appendQueryParameter
        // encodes the URI, so its own query stays intact inside the parameter.
        val ssoUrl = Uri.parse(ProfileUrls.getSsoUrl())
            .buildUpon()
            .appendQueryParameter("at", token)
            .appendQueryParameter("redirect_uri", "$uri")
            .build()
            .toString()
        val url = Uri.parse(ssoUrl)
        return BrowserLauncher.openCustomTab(activity, url)
    }

    private fun validateToken(uri: Uri) {
        val validateTokenUrl = ProfileUrls.getValidateTokenUrl()
        val headers = mutableMapOf("Content-Type" to "application/json")
        if (validateTokenUrl == null) {
            throw IllegalStateException("You must set url before")
        }
        val url = Uri.parse(validateTokenUrl).buildUpon().build().toString()
        val request = HttpRequest(HttpMethod.HEAD, url, headers, null)
        try {
            // Only status 200 passes. Any other status, such as 204 or 401, or an exception from
            // execute, falls through to the throw below with code 401.
            if (validateTokenApi.httpClient.execute(request).statusCode == HttpURLConnection.HTTP_OK) {
                return
            }
        } catch (e: Exception) {
            SdkLogger.instance.e("ValidateTokenApi", "error on validate token", e)
        }
        throw WebViewException(
            message = "[InternalLinkHandler] Can't open uri $uri, token is invalid",
            code = HttpURLConnection.HTTP_UNAUTHORIZED,
            failingUrl = uri.toString()
        )
    }

    private fun getAccessToken(uri: Uri): String {
        return accessTokenSource.getToken() ?: throw WebViewException(
            message = "[InternalLinkHandler] Can't open uri $uri, access token is NULL",
            code = HttpURLConnection.HTTP_UNAUTHORIZED,
            failingUrl = uri.toString()
        )
    }

    override fun canHandle(webView: WebView, uri: Uri): Boolean {
        return internalHosts.any { webLink ->
            val host = uri.host
            // Example: a WebLink with host provider.example and path
            // /account/personal/change-phone matches host m.provider.example with that path. It
            // does not match host myprovider.example, or the same path with a trailing slash.
            host != null && matchesHost(host, webLink.host) && webLink.path == uri.path
        }
    }

    private fun matchesHost(host: String, internalHost: String): Boolean {
        return host.equals(internalHost, ignoreCase = true) ||
            host.endsWith(".$internalHost", ignoreCase = true)
    }

    private companion object {
        private const val TAG = "InternalLinkHandler"
    }
}
