@file:JvmName("SSOAuthFormKt")

package ru.telvolin.sso.view

import android.view.View
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import ru.telvolin.sso.R
import ru.telvolin.sso.internal.BackPressHost
import ru.telvolin.sso.internal.ServiceProvider
import ru.telvolin.sso.internal.SsoComponent
import ru.telvolin.sso.internal.WebBackPressCallback

/**
 * Функция возвращает экземпляр [SsoComponent].
 * Если контекст [View] имплементирует интерфейс [BackPressHost] и предоставляет компонент, то возвращается он,
 * иначе возвращается Application component [ServiceProvider].
 * */
internal fun View.getInjector(): SsoComponent {
    // The host's fragment component is preferred. The application-wide ServiceProvider is used
    // when the context is not a BackPressHost or its fragment is null.
    val component = (context as? BackPressHost)?.fragment
    return component ?: ServiceProvider.instance
}

/**
 * Настраивает обработчик кнопки "Назад".
 *
 * @return [WebBackPressCallback] экземпляр коллбэка, обрабатывающего кнопку "Назад" в WebView.
 */
internal fun Fragment.configureWebViewOnBackPressHandler(onEnd: () -> Unit): OnBackPressedCallback {
    val callback = WebBackPressCallback(this, onEnd)
    // Bound to the fragment lifecycle, the callback is active only while the fragment is started
    // and is removed when it is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    return callback
}

internal fun View.getLoginWebView(): WebView? {
    return findViewById(R.id.sdkSsoWebLoginForm)
}

internal fun Fragment.getLoginWebView(): WebView? {
    // Null before the fragment view exists or after it is destroyed.
    return view?.getLoginWebView()
}
