/*
 * A WebView for external links that handles back navigation itself. The back key and
 * LinkContainer's up button both call onBackPressed, which steps back while history exists.
 * Otherwise it blanks the page and reports a back press to webViewStateListener. It also takes
 * focus when shown and blocks parent touch interception during a gesture.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.extensions.aboutBlank

/**
 * Специализированный вебвью для отображения сторонних ссылок.
 */
internal class LinkWebView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : WebView(context, attrs, defStyleAttr) {

    var webViewStateListener: WebViewStateListener? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            requestFocus()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // While a finger is down, ancestors such as scrolling containers may not take over
                // the gesture. On ACTION_UP they may intercept again.
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
            }
            else -> Unit // do nothing
        }
        return super.onTouchEvent(event)
    }

    private fun safelyClose() {
        // aboutBlank runs before the listener is told, so the listener acts after the page has
        // been blanked.
        aboutBlank()
        webViewStateListener?.onBackPressed(this)
    }

    fun onBackPressed(doOnClose: (() -> Unit)? = null) {
        if (canGoBack()) {
            goBack()
        } else {
            // doOnClose runs before safelyClose. With a null callback only safelyClose runs.
            doOnClose?.invoke()
            safelyClose()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event goes to default handling even for the back key. A non-null back event
        // returns true, so it counts as handled here.
        event?.let {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    private companion object {
        private const val TAG = "LinkWebView"
    }
}
