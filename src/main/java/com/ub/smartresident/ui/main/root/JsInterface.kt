/*
 * Exposes a close() method to WebView JavaScript that runs the supplied onClose callback.
 */
package com.ub.smartresident.ui.main.root

import android.webkit.JavascriptInterface

class JsInterface(private val onClose: () -> Unit) {
    @JavascriptInterface
    fun close() {
        onClose()
    }
}
