package ru.telvolin.sso.account

/**
 * Спецификация для асинхронных операций в SDK SSO.
 * Не несет результата данных.
 */
interface SSOCompletable {
    /**
     * Called on success. It carries no result, unlike SSOCallback.
     */
    fun onComplete()

    fun onError(msg: Exception)
}
