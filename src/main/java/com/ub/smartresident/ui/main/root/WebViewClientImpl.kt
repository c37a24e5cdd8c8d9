package com.ub.smartresident.ui.main.root

import android.webkit.WebViewClient

/**
 * Keeps the pages that WebViewActivity opens, and the links followed from them, inside its
 * WebView rather than handing them to an outside browser.
 */
class WebViewClientImpl : WebViewClient()
