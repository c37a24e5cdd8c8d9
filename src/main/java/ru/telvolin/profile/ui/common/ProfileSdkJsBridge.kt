package ru.telvolin.profile.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface

/**
 * JavaScript-интерфейс [WebViewFragment.CLIPBOARD_INTERFACE_NAME]: страница копирует текст в буфер обмена.
 */
internal class ProfileSdkJsBridge(private val context: Context) {

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(WebViewFragment.CLIP_DATA_LABEL, text))
    }
}
