/*
 * Logs JS console messages and shows WebView full-screen video in a separate application panel
 * window, added through the WindowManager of the WebView's context rather than inside its view
 * hierarchy. onShowCustomView wraps the video in a padded FrameLayout, records it with its
 * callback and adds it as a window. onHideCustomView removes that window, notifies the callback
 * and clears both fields. The window manager and the window layout params are each built lazily on
 * first use and reused for every later window.
 */
package ru.telvolin.push.unc.presentation.ui.main.chrome

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import ru.telvolin.push.R
import ru.telvolin.push.utils.Logging

/**
 * Реализация [WebChromeClient] для PROD-контура.
 *
 * Отображает сообщения из JS-консоли в логе и показывает видео
 * на весь экран в отдельном окне через [WindowManager].
 */
internal class ProdWebChromeClient(private val webView: WebView) : WebChromeClient() {

    /**
     * Set together with customViewContainer in onShowCustomView and cleared together in
     * onHideCustomView.
     */
    private var customViewCallback: CustomViewCallback? = null
    private var customViewContainer: View? = null

    /**
     * Resolved from the WebView's context the first time a window is added or removed.
     */
    private val windowManager: WindowManager by lazy {
        webView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * A full-screen translucent panel window anchored at the top-left corner with zero offset.
     */
    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            0,
            PixelFormat.TRANSLUCENT
        ).apply {
            // These flags turn on hardware acceleration, allow layout past the screen limits and
            // keep the screen on. The window never takes key input focus, and touches outside its
            // bounds pass to windows behind it.
            flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 0
            windowAnimations = android.R.style.Animation_Translucent
        }
    }

    private fun createRootView(context: Context): FrameLayout = FrameLayout(context)

    /**
     * Returning true marks the message as handled after it is logged.
     */
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Logging.d("$LOG_TAG.console line:${message.lineNumber()} '${message.message()}'")
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        Logging.d("$LOG_TAG.onHideCustomView")
        // When nothing is shown there is no window to remove, and the stored callback is left
        // untouched.
        val viewContainer = customViewContainer ?: return
        // The window is removed before the callback hears that the view is hidden.
        windowManager.removeView(viewContainer)
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        customViewContainer = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        Logging.d("$LOG_TAG.onShowCustomView")
        // Отступы под статус-бар сверху и панель навигации снизу
        val insets = webView.rootView.rootWindowInsets
        // On API 30 and above, the status and navigation bar insets are read by type; older
        // versions use the combined system-window insets. For example, a top of 63 and a bottom of
        // 126 become the wrapper's top and bottom padding.
        val (verticalInset, bottomInset) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top to
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            insets.systemWindowInsetTop to insets.systemWindowInsetBottom
        }

        // The wrapper is built with the video view's own context. Its background drawable shows in
        // the padded strips around the video.
        val newCustomView = createRootView(view.context).apply {
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            setBackgroundResource(R.drawable.shape_black_rect)
            setPadding(0, verticalInset, 0, bottomInset)
        }
        // Stored so that onHideCustomView can remove exactly this window and notify this callback.
        customViewContainer = newCustomView
        customViewCallback = callback

        // Each show adds a new window using the shared, lazily built params.
        windowManager.addView(newCustomView, layoutParams)
    }

    companion object {
        private const val LOG_TAG = "SmartWebChromeClient"
    }
}
