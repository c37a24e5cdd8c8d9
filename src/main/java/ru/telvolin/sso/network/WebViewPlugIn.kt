/*
 * Hooks into WebView page and navigation events. Every method has a default body, so an
 * implementation overrides only the hooks it needs.
 */
package ru.telvolin.sso.network

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.WebView

interface WebViewPlugIn {
    fun onPageCommitVisible(view: WebView?, url: String?) {}
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
    fun onPageFinished(view: WebView?, url: String?) {}
    /**
     * By default the client certificate request is cancelled, so no certificate is offered unless
     * this method is overridden.
     */
    fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        request?.cancel()
    }
    fun onExternalAppOpened(uri: Uri) {}
    fun onInit(view: WebView) {}
}
