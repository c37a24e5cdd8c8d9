/*
 * Implements SdkWebViewController for the skeleton screen. Every page-loading and progress call is
 * a no-op, and the controller only shows the loading skeleton or an error through its
 * SkeletonContainer. inflate must run before bind, unbind, loadSkeleton or showError, because the
 * lateinit container is created there. Each inflate detaches the previous container from its
 * parent, inflates a fresh one and wires in the shared state listener and the optional
 * navigation-up listener.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener

internal class SkeletonController(
    private val webViewStateListener: WebViewStateListener
) : SdkWebViewController {

    /**
     * Replaced on every inflate, after the old instance has been detached.
     */
    private lateinit var container: SkeletonContainer

    fun loadSkeleton() {
        container.prepareStateRendering(BrowserState.Loading)
    }

    fun showError(error: BrowserState.Error) {
        container.prepareStateRendering(error)
    }

    /**
     * The skeleton never loads pages or clears history, so these controller calls do nothing.
     */
    @Deprecated(message = "Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) = Unit
    override fun loadUrl(uri: String) = Unit
    override fun loadInAppUrl(uri: String) = Unit
    override fun loadBlank() = Unit
    override fun needClearHistory() = Unit

    override fun inflate(
        context: Context,
        onNavigationUpListener: Unc.OnNavigationUpListener?
    ) {
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer(onNavigationUpListener)
    }

    override fun bind(parent: ViewGroup) {
        // The container is added only while it has no parent, because addView throws for a view
        // that already has one. A container still attached elsewhere stays where it is.
        if (container.parent == null) {
            parent.addView(container)
        }
    }

    override fun unbind(parent: ViewGroup) {
        // indexOfChild returns -1 when the container is not a child of this parent, so only this
        // parent's own child is removed.
        if (parent.indexOfChild(container) >= 0) {
            parent.removeView(container)
        }
    }

    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    private fun inflateNewContainer(context: Context) {
        // Inflating with a null root leaves the new container parentless, ready for bind.
        container = LayoutInflater
            .from(context)
            .inflate(R.layout.pushsdk_layout_skeleton_container, null) as SkeletonContainer
    }

    private fun removeOldContainer() {
        // On the first inflate there is no old container, and this check prevents reading the
        // uninitialized field.
        if (this::container.isInitialized) {
            (container.parent as? ViewGroup)?.removeView(container)
        }
    }

    private fun setupNewContainer(onNavigationUpListener: Unc.OnNavigationUpListener?) {
        container.setupWebViewStateListener(webViewStateListener)
        // When the listener is null, no navigation-up listener is set on the new container.
        onNavigationUpListener?.let(container::setupOnNavigationUpListener)
    }
}
