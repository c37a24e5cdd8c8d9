package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Failure comes back as a failed Result instead of a thrown exception.
 */
interface ChatIdTokenProvider {
    /**
     * Вызывается SDK для получения актуального токена.
     */
    fun refreshToken(): Result<String>
}
