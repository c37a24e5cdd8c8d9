/*
 * Lazily creates and caches a single WebViewPreferencesHelper from the app component's context,
 * and retries on later calls until creation succeeds.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.webViewStorage.WebViewPreferencesHelper

internal object CashbackWebViewPreferencesHelperProvider {
        private var webViewPreferencesHelper: WebViewPreferencesHelper? = null

        private fun initWebViewPreferencesHelper(): WebViewPreferencesHelper? {
            return apply {
                if (webViewPreferencesHelper == null) {
                    try {
                        // If the app component or its context is null, return@apply leaves the
                        // field null and the getter returns null. A thrown exception is logged and
                        // gives the same result.
                        webViewPreferencesHelper = WebViewPreferencesHelper(CashbackAppProvider.appComponent?.context() ?: return@apply)
                    } catch (e: Exception) {
                        Logger.log("WebViewPreferencesHelper couldn't be built: ${e.message}")
                    }
                }
            }.webViewPreferencesHelper
        }

        fun getWebViewPreferencesHelper(): WebViewPreferencesHelper? {
            return initWebViewPreferencesHelper()
        }
    }
