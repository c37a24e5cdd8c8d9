package com.ub.smartresidentworker

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Stand-in for the phone's WebView APK beyond what Robolectric's WebView (the stand-in for the phone's renderer) does: its
 * class loader holds the APK's support library glue (org.chromium.support_lib_glue.SupportLibReflectionUtil, in src/test),
 * through which androidx.webkit sets what it asks of the APK rather than of the framework, such as a page's algorithmic
 * darkening; and, as a phone's renderer does, it reports each page it is asked to load as started and finished (it fetches
 * and draws nothing).
 */
@Implements(WebView::class)
class ShadowWebViewApk : ShadowWebView() {

    init {
        performSuccessfulPageLoadClientCallbacks()
    }

    companion object {
        @JvmStatic
        @Implementation
        fun getWebViewClassLoader(): ClassLoader = ShadowWebViewApk::class.java.classLoader
    }
}
