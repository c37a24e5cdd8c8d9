package ru.telvolin.support_chat.publicapi

/**
 * Модель сообщения пользователя: текст, событие и алерт
 */
data class UserEventMessage(
    // текст пользователя
    val textMessage: String?,
    // Событие или действие пользователя
    val event: Event?,
    // Аллерт
    val alert: Alert?
)
