/*
 * Owns one LinkContainer at a time. inflate stops and detaches any old container, then inflates a
 * new one wired to a fresh LinkWebViewClient and the shared listener. bind and unbind attach it to
 * and detach it from a parent. container is lateinit, so calling any other method before inflate
 * throws UninitializedPropertyAccessException.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.SeamlessUrlHelper

internal class LinkWebViewController(private val webViewStateListener: WebViewStateListener) : SdkWebViewController {

    private lateinit var container: LinkContainer

    override fun loadUrl(uri: String) {
        container.loadUrl(uri)
    }

    @Deprecated(message = "Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) {
        // The token is added only when one is given and SeamlessUrlHelper.isEnrichable accepts the
        // URL; otherwise the URL loads unchanged.
        val resultUrl = if (accessToken != null && SeamlessUrlHelper.isEnrichable(uri)) {
            SeamlessUrlHelper.enrichWebUrlWithAccessToken(uri, accessToken)
        } else {
            uri
        }
        container.loadUrl(resultUrl)
    }

    private fun inflateNewContainer(context: Context) {
        // A null root leaves the view unattached until bind adds it.
        container = LayoutInflater.from(context).inflate(R.layout.pushsdk_layout_unc_link_container, null) as LinkContainer
    }

    private fun removeOldContainer() {
        // On the first inflate there is no container yet, so cleanup is skipped.
        if (::container.isInitialized) {
            container.stopLoading()
            (container.parent as? ViewGroup)?.removeView(container)
        }
    }

    private fun setupNewContainer() {
        // Each container gets its own asset loader and client, so history and flags are not shared
        // with a previous container.
        val assetLoader = container.context.buildAssetLoader()
        container.setupWebViewClient(LinkWebViewClient(webViewStateListener, assetLoader))
        container.setupWebViewStateListener(webViewStateListener)
    }

    override fun bind(parent: ViewGroup) {
        // The container is added only when it has no parent; one still inside another parent is
        // not moved. A history clear is requested on every bind.
        if (container.parent == null) {
            parent.addView(container)
            container.showWebView()
            container.showProgress()
        }
        needClearHistory()
    }

    override fun hideProgress() {
        container.hideProgress()
    }

    override fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?) {
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer()
    }

    override fun loadBlank() {
        container.loadBlank()
    }

    override fun loadInAppUrl(uri: String) {
        container.loadUrl(uri)
    }

    override fun needClearHistory() {
        container.needClearHistory()
    }

    fun showError(error: BrowserState.Error) {
        // Raised above its siblings so the error view is not covered.
        container.bringToFront()
        container.renderError(error)
    }

    override fun showProgress() {
        container.showProgress()
    }

    override fun unbind(parent: ViewGroup) {
        // Does nothing when the container is not a child of this parent.
        if (parent.indexOfChild(container) >= 0) {
            parent.removeView(container)
        }
    }
}
