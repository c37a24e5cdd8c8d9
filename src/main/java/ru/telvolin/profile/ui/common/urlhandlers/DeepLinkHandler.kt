/*
 * Sends any URI whose scheme is not http or https to another app through an ACTION_VIEW intent
 * started with NEW_TASK.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.utils.SdkLogger

internal class DeepLinkHandler : ChainedUrlHandler() {
    private val knownScheme = setOf("http", "https")

    override fun doHandle(webView: WebView, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            webView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SdkLogger.instance.e(TAG, "Activity for $uri not found")
        }
        // True is returned even when no activity was found, so the URI still counts as handled and
        // the chain stops.
        return true
    }

    override fun canHandle(webView: WebView, uri: Uri): Boolean {
        // A null scheme is not in the set, so scheme-less URIs also match.
        return uri.scheme !in knownScheme
    }

    private companion object {
        private const val TAG = "DeepLinkHandler"
    }
}
