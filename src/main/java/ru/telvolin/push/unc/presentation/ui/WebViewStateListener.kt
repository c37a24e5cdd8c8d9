package ru.telvolin.push.unc.presentation.ui

import android.view.View
import ru.telvolin.push.data.domain.web.WebError

/**
 * Объект отслеживает состояния цикла загрузки и перехвата ошибки.
 */
internal interface WebViewStateListener {

    /**
     * Завершение загрузки указанного [url].
     */
    fun onPageFinished(view: View, url: String)

    /**
     * Загрузка указанного [url].
     */
    fun onPageStarted(view: View, url: String)

    /**
     * Загрузка завершена.
     */
    fun onDidFinish(view: View, url: String?)

    /**
     * Появление каркаса html страницы.
     */
    fun onPageVisible(view: View, url: String)

    /**
     * Событие отображения страницы ошибок.
     */
    fun onErrorPageReady(view: View)

    /**
     * Нажата кнопка "назад".
     */
    fun onBackPressed(view: View)

    /**
     * Обновить текущую страницу.
     */
    fun onRefresh(view: View)

    /**
     * Переход по ссылке.
     */
    fun onRedirectTo(view: View, url: String)

    /**
     * Обновить страницу истории.
     */
    fun onUpdateHistory(view: View, url: String)

    /**
     * Авторизация.
     */
    @Deprecated("Deprecated in SDK")
    fun onAuth(view: View)

    /**
     * Просроченный токен авторизации.
     */
    @Deprecated("Deprecated in SDK")
    fun onAuthExpired(view: View)

    /**
     * Готовность к перехвату формы авторизации.
     */
    fun isReadyToOverrideLoginForm(view: View): Boolean

    /**
     * Переход на экран с формой авторизации.
     */
    fun onLoginFormStarted(view: View, url: String)

    /**
     * Завершение авторизации.
     */
    fun onLoginFormFinished(view: View, url: String)

    /**
     * Перехват перехода на [url].
     */
    fun onOverridden(view: View, isOverlapped: Boolean, url: String?)

    /**
     * Сетевая ошибка.
     */
    fun onNetworkError(view: View, error: WebError)

    /**
     * Http ошибка.
     */
    fun onHttpError(view: View, error: WebError.Http)

    /**
     * Ssl ошибка.
     */
    fun onSslError(view: View, error: WebError.Ssl)
}
