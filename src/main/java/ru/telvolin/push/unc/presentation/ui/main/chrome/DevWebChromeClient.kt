/*
 * Logs JS console messages and shows WebView full-screen video by wrapping the supplied view in a
 * padded FrameLayout and adding it to the root view of the weakly held container. onShowCustomView
 * stores the wrapper and its callback, and onHideCustomView removes the wrapper from that same
 * root, notifies the callback and clears both fields. Once the container has been collected, show
 * does nothing and hide skips the removal.
 */
package ru.telvolin.push.unc.presentation.ui.main.chrome

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import java.lang.ref.WeakReference

import ru.telvolin.push.R
import ru.telvolin.push.utils.Logging

/**
 * Реализация [WebChromeClient] для DEV-контура.
 *
 * Отображает сообщения из JS-консоли в логе, а также
 * позволяет воспроизводить видео на весь экран.
 */
internal class DevWebChromeClient(private val container: WeakReference<ViewGroup>) : WebChromeClient() {

    /**
     * Stored by onShowCustomView; invoked and dropped by onHideCustomView.
     */
    private var customViewCallback: CustomViewCallback? = null
    private var customView: View? = null

    /**
     * Returns true so the message counts as handled once its line number and text are logged.
     */
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Logging.d("$LOG_TAG.console line:${message.lineNumber()} '${message.message()}'")
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        Logging.d("$LOG_TAG.onHideCustomView")
        // With no wrapper shown there is nothing to remove, so only the stored callback is
        // dropped, without being invoked.
        if (customView == null) {
            customViewCallback = null
            return
        }

        // This is the same root that onShowCustomView attached the wrapper to. If the container is
        // gone, the removal is skipped but the callback still fires.
        val viewGroup = container.get()?.rootView as? ViewGroup
        viewGroup?.removeView(customView)
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        customView = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        Logging.d("$LOG_TAG.onShowCustomView")
        // Without a live container there is nowhere to attach the video, so the call is ignored
        // and the callback is not stored.
        val viewGroup = container.get()?.rootView as? ViewGroup ?: return
        // Removes the wrapper from an earlier show so that two never stack in the root.
        customView?.let(viewGroup::removeView)
        customViewCallback = callback

        // Отступы под статус-бар сверху и панель навигации снизу
        val insets = viewGroup.rootWindowInsets
        // On API 30 and above, the status bar and navigation bar insets are read by type. Older
        // versions fall back to the combined system-window insets. For example, with a top inset
        // of 63 and a bottom inset of 126, the wrapper gets padding 63 at the top and 126 at the
        // bottom.
        val (verticalInset, bottomInset) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top to
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            insets.systemWindowInsetTop to insets.systemWindowInsetBottom
        }
        val newCustomView = FrameLayout(viewGroup.context).apply {
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            setBackgroundResource(R.drawable.shape_unc_video_blur_behind)
            setPadding(0, verticalInset, 0, bottomInset)
        }

        viewGroup.addView(newCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        customView = newCustomView
    }

    companion object {
        private const val LOG_TAG = "DevWebChromeClient"
    }
}
