/*
 * Serves the skeleton page's resources from local sources and reports the end of each page load
 * only once. Both shouldInterceptRequest overloads pass the URL to one helper. In that helper, a
 * path equal to the favicon path, in any letter case, gets a bundled PNG asset, and every other
 * URL goes to the WebViewAssetLoader. Any exception while parsing the URL or opening the asset is
 * caught and turned into null. A null result leaves the request to the WebView's normal loading.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import java.io.BufferedInputStream
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.HTTP_PATH_FAVICON
import ru.telvolin.push.unc.utils.IMAGE_FAVICON_DUMMY

/**
 * Отображает загрузочные WEB экраны
 */
internal class SkeletonWebViewClient constructor(
    private val webViewStateListener: WebViewStateListener?,
    private val assetLoader: WebViewAssetLoader,
) : WebViewClientCompat() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    /**
     * Same path as the request overload, for WebView builds that call the string form.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(
        view: WebView,
        url: String
    ): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    private fun shouldInterceptRequest(
        context: Context,
        url: String
    ): WebResourceResponse? {
        return runCatching {
            Uri.parse(url).let { uri ->
                if (uri.path.equals(HTTP_PATH_FAVICON, ignoreCase = true)) {
                    WebResourceResponse(
                        "image/png",
                        null,
                        BufferedInputStream(context.resources.assets.open(IMAGE_FAVICON_DUMMY))
                    )
                } else assetLoader.shouldInterceptRequest(uri)
            }
        }.getOrNull()
    }

    /**
     * Cleared in onPageStarted, so each new load sends exactly one onPageFinished to the listener,
     * even when the WebView reports the finish more than once.
     */
    private var isPageFinished = false
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isPageFinished = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Hack: optimization to don't notify of finished twice
        if (!isPageFinished) {
            isPageFinished = true
            webViewStateListener?.onPageFinished(view, url)
        }
    }
}
