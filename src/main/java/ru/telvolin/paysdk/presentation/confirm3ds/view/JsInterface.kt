/*
 * Exposes a JavaScript-callable postMessage that discards both arguments and just runs the given
 * callback.
 */
package ru.telvolin.paysdk.presentation.confirm3ds.view

import android.webkit.JavascriptInterface

class JsInterface(private val onPostMessage: () -> Unit) {

    @JavascriptInterface
    @SuppressWarnings("UnusedParameter")
    fun postMessage(data: String, isSuccess: String) {
        onPostMessage()
    }
}
