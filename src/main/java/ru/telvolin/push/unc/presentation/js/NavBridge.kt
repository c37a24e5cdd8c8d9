/*
 * Exposes only a back-press callback to page JavaScript, under the name NAME.
 */
package ru.telvolin.push.unc.presentation.js

import android.webkit.JavascriptInterface

internal interface NavBridge {

    @JavascriptInterface
    fun onBackPressed()

    companion object {
        const val NAME = "NavBridge"
    }
}
