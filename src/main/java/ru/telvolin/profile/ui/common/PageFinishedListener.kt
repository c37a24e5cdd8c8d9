/*
 * A WebView plugin that runs the onFinish callback every time the page reports a title.
 */
package ru.telvolin.profile.ui.common

import android.webkit.WebView
import ru.telvolin.profile.ui.common.plugins.WebViewPlugin

internal class PageFinishedListener(private val onFinish: () -> Unit) : WebViewPlugin {

	override fun onReceivedTitle(view: WebView?, title: String?) = onFinish()

}
