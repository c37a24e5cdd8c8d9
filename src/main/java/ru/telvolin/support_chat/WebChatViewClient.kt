package ru.telvolin.support_chat

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web chat's web view client: a failed chat page is reported to the view model as the page's
 * error; failures of the page's other resources are not.
 */
internal class WebChatViewClient(private val viewModel: WebChatViewModel) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) viewModel.onEvent(WebEvent.ErrorEvent(ChatErrorReason.UNKNOWN))
    }
}
