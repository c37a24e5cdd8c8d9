package ru.telvolin.push.unc.presentation.ui.main

import android.net.Uri
import android.webkit.WebView
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.data.domain.web.WebOverrideAssistant
import ru.telvolin.push.data.domain.web.uri.ChromeUri
import ru.telvolin.push.data.domain.web.uri.CustomUri
import ru.telvolin.push.data.domain.web.uri.EcoSystemDeepLink
import ru.telvolin.push.data.domain.web.uri.EcoSystemWebLink
import ru.telvolin.push.data.domain.web.uri.LoginUri
import ru.telvolin.push.data.domain.web.uri.MarketUri
import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.OnelinkUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.data.domain.web.uri.UnknownUri
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener

/**
 * Обработчик переходов ленты: правила [WebOverrideAssistant], а каждый переход, отданный другому
 * приложению, сообщается ленте через [WebViewStateListener.onOverridden].
 */
internal class UncOverrideAssistant(private val webViewStateListener: WebViewStateListener) : OverrideAssistant() {

    private var currentView: WebView? = null

    private val webAssistant = WebOverrideAssistant(object : OverrideListener {
        override fun onOverridden(url: Uri) {
            currentView?.let { webViewStateListener.onOverridden(it, true, url.toString()) }
        }
    })

    private inline fun on(view: WebView, handle: WebOverrideAssistant.() -> Boolean): Boolean {
        currentView = view
        return webAssistant.handle()
    }

    override fun handleChromeUri(view: WebView, chromeUri: ChromeUri) = on(view) { handleChromeUri(view, chromeUri) }

    override fun handleCustomUri(view: WebView, customUri: CustomUri) = on(view) { handleCustomUri(view, customUri) }

    override fun handleEcoSystemDeepLink(view: WebView, deeplink: EcoSystemDeepLink) =
        on(view) { handleEcoSystemDeepLink(view, deeplink) }

    override fun handleEcoSystemWebLink(view: WebView, webLink: EcoSystemWebLink) =
        on(view) { handleEcoSystemWebLink(view, webLink) }

    override fun handleLoginUri(view: WebView, loginUri: LoginUri) = on(view) { handleLoginUri(view, loginUri) }

    override fun handleMarketUri(view: WebView, marketUri: MarketUri) = on(view) { handleMarketUri(view, marketUri) }

    override fun handleNspkUri(view: WebView, nspkUri: NspkUri) = on(view) { handleNspkUri(view, nspkUri) }

    override fun handleOnelinkUri(view: WebView, onelinkUri: OnelinkUri) = on(view) { handleOnelinkUri(view, onelinkUri) }

    override fun handleUmsPayUri(view: WebView, umsPayUri: UmsPayUri) = on(view) { handleUmsPayUri(view, umsPayUri) }

    override fun handleUnknownUri(view: WebView, unknownUri: UnknownUri) = on(view) { handleUnknownUri(view, unknownUri) }
}
