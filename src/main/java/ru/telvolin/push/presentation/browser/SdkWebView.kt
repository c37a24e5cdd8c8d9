package ru.telvolin.push.presentation.browser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView экрана браузера SDK; настраивается в [SdkWebActivity].
 */
internal class SdkWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
