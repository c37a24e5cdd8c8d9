/*
 * A FrameLayout that switches between a skeleton web view for the loading state and an error view
 * for error states, with both children found by id after inflation. prepareStateRendering picks a
 * child, fills it and brings it to the front. setupWebViewStateListener passes one listener to the
 * container, the error view and a new web view client built with an asset loader. The container
 * hides itself when detached and shows itself on attach only under an UncRootView parent.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.UncRootView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.extensions.hide
import ru.telvolin.push.utils.extensions.show

internal class SkeletonContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both children are assigned in onFinishInflate. Any method that uses them before then throws,
     * because the fields are lateinit.
     */
    private lateinit var webView: SkeletonWebView

    private lateinit var errorView: UncErrorView

    /**
     * Stays null until setupWebViewStateListener is called; while it is null, error rendering
     * skips the notification.
     */
    private var webViewStateListener: WebViewStateListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Under any other parent, the container keeps whatever visibility it already had.
        if (parent as? ViewGroup is UncRootView) {
            show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // requireViewById throws if the layout lacks either id, so a missing child fails at
        // inflation.
        webView = requireViewById(R.id.skeleton_web_view)
        errorView = requireViewById(R.id.skeleton_error_view)
    }

    fun prepareStateRendering(browserState: BrowserState) {
        // Any state other than Loading must be a BrowserState.Error, because the cast below throws
        // otherwise.
        if (browserState == BrowserState.Loading) {
            webView.show()
            webView.loadSkeleton()
            bringChildToFront(webView)
        } else {
            webView.hide()
            errorView.renderError(browserState as BrowserState.Error)
            // The listener is notified only after the error view has been filled, and before the
            // view is brought to the front.
            webViewStateListener?.onErrorPageReady(errorView)
            bringChildToFront(errorView)
        }
    }

    fun setupOnNavigationUpListener(listener: Unc.OnNavigationUpListener) {
        webView.onNavigationUpListener = listener
    }

    fun setupWebViewStateListener(webViewStateListener: WebViewStateListener) {
        this.webViewStateListener = webViewStateListener
        errorView.webViewStateListener = webViewStateListener
        // Each call builds a fresh asset loader and client, replacing the web view's previous
        // client.
        val assetLoader = context.buildAssetLoader()
        webView.webViewClient = SkeletonWebViewClient(webViewStateListener, assetLoader)
    }
}
