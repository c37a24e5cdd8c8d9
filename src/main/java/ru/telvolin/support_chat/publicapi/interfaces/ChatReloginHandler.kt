package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Takes and returns nothing, so this call reports no relogin outcome.
 */
interface ChatReloginHandler {

    /**
     * Хандлер для перелогина пользователя
     */
    fun relogin()
}
