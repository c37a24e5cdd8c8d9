package ru.telvolin.estate.common.auth.interactor

/**
 * Returns nothing, so completion is the only success signal.
 */
interface InitSso {

    /**
     * Инициализировать SSO авторизацию
     */
    suspend operator fun invoke()
}
