/*
 * Owns a single preconfigured WebView built from the given context and gives it to observers while
 * they are active. When the last observer goes away, it detaches the view from its parent.
 * Construction also clears the cache and, if the config enables it, the session cookies.
 */
package ru.telvolin.profile.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LiveData
import ru.telvolin.profile.ProfileServiceLocator

class WebViewLiveData(appContext: Context) : LiveData<WebView>() {

	internal var webView: WebView? = null

	init {
		webView = createWebView(appContext)
		clearCacheAndCookies()
	}

	fun clearCacheAndCookies() {
		// Passing false clears only the in-memory cache and leaves disk files in place.
		webView?.clearCache(false)
		if (ProfileServiceLocator.config.isClearCookiesInWebView) {
			CookieManager.getInstance().apply {
				removeSessionCookies(null)
				flush()
			}
		}
	}

	override fun onActive() = setValue(webView)

	override fun onInactive() {
		// Detaching lets the same WebView be added to a new container later, since a view that
		// still has a parent cannot be added again.
		webView?.run { this.parent as? ViewGroup }?.removeView(webView)
	}

	private companion object {

		@SuppressLint("SetJavaScriptEnabled")
		fun createWebView(context: Context): WebView {
			return WebView(context).apply {
				with(settings) {
					javaScriptEnabled = true
					builtInZoomControls = false
					domStorageEnabled = true
					allowFileAccess = true
					cacheMode = WebSettings.LOAD_DEFAULT
					useWideViewPort = true
					loadWithOverviewMode = true
				}
				isFocusable = true
				isFocusableInTouchMode = true
			}
		}
	}
}
