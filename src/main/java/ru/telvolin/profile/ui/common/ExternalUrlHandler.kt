/*
 * Declares a check on whether a WebView URI applies, followed by handling it.
 */
package ru.telvolin.profile.ui.common

import android.net.Uri
import android.webkit.WebView

internal interface ExternalUrlHandler {

    fun isCanHandle(view: WebView, uri: Uri): Boolean

    fun handle(view: WebView, uri: Uri): Boolean
}
