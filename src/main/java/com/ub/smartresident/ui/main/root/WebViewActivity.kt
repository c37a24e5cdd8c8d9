/*
 * Full-screen activity that shows the page named by the url extra in a WebView wrapped by a
 * ScaledLayout. It enables JavaScript and wide-viewport layout, and it logs console output through
 * WebChromeClientImpl. It finishes when the layout collapses or when the page calls the exposed
 * client interface. Content is drawn edge to edge and padded by the system bar or keyboard insets.
 */
package com.ub.smartresident.ui.main.root

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityWebViewBinding::class.java, CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw under the system bars; the insets listener below restores the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_web_view)
        binding.activityWebViewScaledLayout.onCollapse = {
            finish()
        }
        // Rejecting every move means the layout's intercept never claims a gesture away from the
        // web view.
        binding.activityWebViewScaledLayout.canScale = { x, y, velocityX, velocityY ->
            false
        }
        // With no extras at all, url is null and the !! below throws; with extras but no url key,
        // the default address is used.
        val url = intent.extras?.getString("url", "http://google.com")
        binding.activityWebViewBrowser.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        binding.activityWebViewBrowser.overScrollMode = View.OVER_SCROLL_NEVER
        binding.activityWebViewBrowser.loadUrl(url!!)
        binding.activityWebViewBrowser.webViewClient = WebViewClientImpl()
        binding.activityWebViewBrowser.webChromeClient = WebChromeClientImpl()
        // Page scripts reach this callback under the name client, and it finishes the activity.
        binding.activityWebViewBrowser.addJavascriptInterface(
            JsInterface {
                finish()
            },
            "client"
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.activityWebViewScaledLayout) { view, insets ->
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = if (keyboardInsets.bottom > 0) keyboardInsets.bottom else systemBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
