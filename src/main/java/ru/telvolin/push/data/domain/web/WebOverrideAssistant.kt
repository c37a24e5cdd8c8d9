/*
 * Decides, per link kind, whether a WebView navigation is taken over by the app (true) or left for
 * the WebView to load (false). Most handlers call isAppStarted, then isGooglePlayAppStarted, and
 * often isRedirectedToGooglePlayWeb; the first true result wins. On a true result from either of
 * the first two checks, the handler reports the link's uri to overrideListener. Chrome intent
 * links are unpacked step by step, and the embedded or fallback link is sent back through
 * shouldOverrideLoading for classification again.
 */
package ru.telvolin.push.data.domain.web

import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView

import ru.telvolin.push.data.domain.web.uri.ChromeUri
import ru.telvolin.push.data.domain.web.uri.CustomUri
import ru.telvolin.push.data.domain.web.uri.EcoSystemDeepLink
import ru.telvolin.push.data.domain.web.uri.EcoSystemWebLink
import ru.telvolin.push.data.domain.web.uri.LoginUri
import ru.telvolin.push.data.domain.web.uri.MarketUri
import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.OnelinkUri
import ru.telvolin.push.data.domain.web.uri.PushUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.data.domain.web.uri.UnknownUri

/**
 * Обработчик переходов по ссылкам для WebView
 *
 */
internal class WebOverrideAssistant @JvmOverloads constructor(
    listener: OverrideAssistant.OverrideListener? = null,
) : OverrideAssistant(listener) {

    override fun handleUnknownUri(view: WebView, unknownUri: UnknownUri): Boolean =
        when {
            // web ссылки в неизвестных запрещены
            URLUtil.isNetworkUrl(unknownUri.uri.toString()) -> {
                false
            }

            // overrideListener is nullable, so the link counts as handled and true is returned
            // even when no listener is set.
            isAppStarted(unknownUri.uri, view.context) -> {
                overrideListener?.onOverridden(unknownUri.uri)
                true
            }

            isGooglePlayAppStarted(unknownUri.uri, view.context) -> {
                overrideListener?.onOverridden(unknownUri.uri)
                true
            }

            else -> isRedirectedToGooglePlayWeb(unknownUri.uri, view)
        }

    /**
     * Only the embedded URI is routed again; a web link without one returns false, and the WebView
     * loads it.
     */
    override fun handleEcoSystemWebLink(view: WebView, webLink: EcoSystemWebLink): Boolean =
        webLink.embeddedUri?.let {
            shouldOverrideLoading(view, it)
        } ?: false

    /**
     * Only this handler passes a package name to isAppStarted, the one that EcoSystemDeepLink took
     * from its scheme map.
     */
    override fun handleEcoSystemDeepLink(view: WebView, deeplink: EcoSystemDeepLink): Boolean =
        when {
            isAppStarted(deeplink.uri, view.context, deeplink.packageName) -> {
                overrideListener?.onOverridden(deeplink.uri)
                true
            }

            isGooglePlayAppStarted(deeplink.uri, view.context) -> {
                overrideListener?.onOverridden(deeplink.uri)
                true
            }

            else -> isRedirectedToGooglePlayWeb(deeplink.uri, view)
        }

    /**
     * When nothing opens a custom scheme, the result is still true if the WebView has any history.
     * Only a WebView with an empty back-forward list returns false here.
     */
    override fun handleCustomUri(view: WebView, customUri: CustomUri): Boolean =
        when {
            isAppStarted(customUri.uri, view.context) -> {
                overrideListener?.onOverridden(customUri.uri)
                true
            }

            isGooglePlayAppStarted(customUri.uri, view.context) -> {
                overrideListener?.onOverridden(customUri.uri)
                true
            }

            else -> isRedirectedToGooglePlayWeb(customUri.uri, view) || view.copyBackForwardList().size > 0
        }

    /**
     * Login links are never taken over.
     */
    override fun handleLoginUri(view: WebView, loginUri: LoginUri): Boolean = false

    override fun handleChromeUri(view: WebView, chromeUri: ChromeUri): Boolean {
        // region АЛГОРИТМ
        /**
         * intent-ссылка (пример)
         *
         * intent://vk.company/404#Intent;scheme=https;package=com.vkontakte.android;
         * S.browser_fallback_url=ABC;end;
         *
         * На устройстве есть возможность запустить intent-ссылку
         * Запускаем intent-ссылку, если этот сценарий отрабатывает, выполняем переход по ней
         *
         * На устройстве нет возможности запустить intent-ссылку
         * Если встроенная ссылка ведёт в приложение экосистемы, обрабатываем её как deeplink.
         * Если встроенная ссылка НСПК содержит пакет приложения, то происходит переход на Market
         *
         * Иначе происходит переход на ссылку fallback_url
         */
        // endregion

        // prioritized DeepLink's
        val embeddedIntent = chromeUri.embeddedIntent
        // запускаем встроенный intent, если на устройстве есть приложение для него
        if (embeddedIntent != null && isAppStarted(embeddedIntent, view.context)) {
            // The intent's data can be null, and Uri.EMPTY is reported then.
            overrideListener?.onOverridden(embeddedIntent.data ?: Uri.EMPTY)
            return true
        }

        // Only an eco-system deep link, or an NSPK link that carries a package, ends here. Any
        // other embedded kind, or a null one, falls through to the fallback URL.
        when (val pushUri = chromeUri.embeddedUri?.let { PushUri.create(it) }) {
            is EcoSystemDeepLink -> {
                return handleEcoSystemDeepLink(view, pushUri)
            }

            is NspkUri -> {
                pushUri.packageName?.let {
                    // This return leaves handleChromeUri only when packageName is non-null; an
                    // NSPK link without a package falls through to the fallback.
                    return handleMarketUri(view, MarketUri.createWithPackage(it))
                }
            }

            else -> Unit
        }

        // fallback_url
        return chromeUri.fallbackUrl?.let {
            // The decoded fallback is classified again from scratch, and a missing fallback gives
            // false.
            shouldOverrideLoading(view, PushUri.create(it))
        } ?: false
    }

    /**
     * Market links use only the Play app check, with no web redirect.
     */
    override fun handleMarketUri(view: WebView, marketUri: MarketUri): Boolean =
        if (isGooglePlayAppStarted(marketUri, view.context)) {
            overrideListener?.onOverridden(marketUri.uri)
            true
        } else {
            false
        }

    /**
     * UMS pay links are never taken over.
     */
    override fun handleUmsPayUri(view: WebView, umsPayUri: UmsPayUri): Boolean = false

    /**
     * NSPK links are never taken over directly; they are only used inside Chrome intent links.
     */
    override fun handleNspkUri(view: WebView, nspkUri: NspkUri): Boolean = false

    /**
     * Onelink links only try isAppStarted; on false, the WebView loads them.
     */
    override fun handleOnelinkUri(view: WebView, onelinkUri: OnelinkUri): Boolean =
        if (isAppStarted(onelinkUri.uri, view.context)) {
            overrideListener?.onOverridden(onelinkUri.uri)
            true
        } else {
            false
        }
}
