/*
 * Web client that writes each page console message's text and level to the error log, then falls
 * back to the default handling.
 */
package com.ub.smartresident.ui.main.root

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class WebChromeClientImpl : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Log.e("WebChromeClient", "msg = ${consoleMessage?.message()}")
        Log.e("WebChromeClient", "msg = ${consoleMessage?.messageLevel()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
