/*
 * A singleton WebViewException whose message says the WebView is not loaded.
 */
package ru.telvolin.profile.exceptions

internal object WebViewTimeoutExceeded : WebViewException("WebView is not loaded")
