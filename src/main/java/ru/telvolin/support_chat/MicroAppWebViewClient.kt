package ru.telvolin.support_chat

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.update

class MicroAppWebViewClient(
    private val fragment: ChatFragment,
    private val webView: WebView?
) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Any finished page hides the error view and shows the web view.
        fragment.binding.microAppLayout.genericErrorView.isGone = true
        webView!!.isVisible = true
    }

    /**
     * Only a failing main page can finish the micro app; a failing subresource leaves it
     * as it is.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        fragment.chatLogger.value?.d(
            message = "microApp got error: ${error.errorCode} ${error.description}",
            tag = "MicroApp"
        )

        // Ошибки 'ERR_FAILED' и 'ERR_NAME_NOT_RESOLVED' не меняют состояние микроприложения,
        // при остальных ошибках основной страницы оно переводится в итоговое состояние.
        if (request?.isForMainFrame != false && !error.description.toString().contains("ERR_FAILED") && !error.description.toString().contains("ERR_NAME_NOT_RESOLVED")) {
            fragment.viewModel.microAppState.update { null }
        }
    }
}
