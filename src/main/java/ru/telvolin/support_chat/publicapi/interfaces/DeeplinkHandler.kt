package ru.telvolin.support_chat.publicapi.interfaces

/**
 * The suspend check by default just calls isDeeplinkValidated in the calling coroutine.
 */
interface DeeplinkHandler {

    /**
     * Обработчик кликов по диплинкам
     */
    fun handleDeeplink(url: String): Boolean

    /**
     * Проверяет, валиден ли диплинк
     */
    fun isDeeplinkValidated(url: String): Boolean


    /**
     *  Suspendable версия метода проверки диплинка
     */
    suspend fun isDeeplinkValidatedSuspendable(url: String): Boolean = isDeeplinkValidated(url)
}
