/*
 * Declares the callbacks page JavaScript can invoke: auth and error reports, redirects, messages,
 * token and app-name getters, finish, refresh and back. Each carries @JavascriptInterface, without
 * which WebView exposes no method to scripts.
 */
package ru.telvolin.push.unc.presentation.js

import android.webkit.JavascriptInterface

internal interface JsBridge {

    @JavascriptInterface
    fun onAuth(isAuthenticated: Boolean)

    @JavascriptInterface
    fun onRedirectToMtsService(url: String)

    @JavascriptInterface
    fun onError(description: String)

    @JavascriptInterface
    fun onMessage(message: String)

    @JavascriptInterface
    fun getAccessToken(): String

    @JavascriptInterface
    fun getIdToken(): String

    @JavascriptInterface
    fun didFinish()

    @JavascriptInterface
    fun refresh()

    @JavascriptInterface
    fun onBackPressed()

    @JavascriptInterface
    fun getAppName(): String

    companion object {
        const val NAME = "JsBridge"
    }
}
