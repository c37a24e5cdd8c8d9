/*
 * Opens a link the page asked for, choosing where by linkOpenModeEco: an in-app route, the
 * external browser, the inner browser, a PDF viewer, or a ROUTE event sent back into the same
 * WebView. When showRoamingWarning is set, the opening waits until the user accepts
 * RoamingWarningDialog; otherwise it runs at once. A mode string outside the five handled values
 * opens nothing.
 */
package ru.telvolin.cashback_sdk.presentation

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import ru.telvolin.cashback_sdk.extensions.EventType
import ru.telvolin.cashback_sdk.extensions.evaluateWebViewJavaScript
import ru.telvolin.cashback_sdk.extensions.openExternalBrowser
import ru.telvolin.cashback_sdk.extensions.openInApp
import ru.telvolin.cashback_sdk.extensions.openInInnerBrowser
import ru.telvolin.cashback_sdk.extensions.openPDF
import ru.telvolin.cashback_sdk.presentation.dialogfragments.RoamingWarningDialog

/**
 * Класс для хендлинга ивента WebViewEvent
 * @param pdfPrefix префикс, добавляемый к url при открытии PDF
 * @param doBeforeOpenWebView действие перед открытием ссылки в вебвью (режим WEB_VIEW)
 */
class WebViewEventHandler(
    private val pdfPrefix: String = "",
    private val doBeforeOpenWebView: () -> Unit = {}
) {
    fun handleWebViewEvent(
        context: Context,
        fragmentManager: FragmentManager,
        webView: WebView?,
        url: String,
        linkOpenModeEco: String,
        showRoamingWarning: Boolean
    ) {
        // Wrapping the open in a lambda lets the same code run either directly or later as the
        // dialog's accept action.
        val acceptLambda: () -> Unit = {
            when (linkOpenModeEco) {
                "IN_APP" -> openInApp(url)
                "EXTERNAL_BROWSER" -> openExternalBrowser(url, context)
                "INNER_BROWSER" -> openInInnerBrowser(url, fragmentManager, context)
                "PDF" -> openPDF(if (pdfPrefix.isEmpty()) url else pdfPrefix + Uri.encode(url), fragmentManager)
                "WEB_VIEW" -> {
                    // The pre-open action runs before the route event is sent to the WebView.
                    doBeforeOpenWebView.invoke()
                    webView.evaluateWebViewJavaScript(EventType.ROUTE, url)
                }
            }
        }
        // If the dialog is dismissed without accepting, acceptLambda is only run if the dialog
        // itself calls it.
        if (showRoamingWarning) RoamingWarningDialog(acceptLambda).show(fragmentManager, "roaming_dialog")
        else acceptLambda.invoke()
    }
}
